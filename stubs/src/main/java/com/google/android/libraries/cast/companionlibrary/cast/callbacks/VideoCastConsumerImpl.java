// Stands in for the Cast Companion Library (com.google.android.libraries.cast.companionlibrary, not served): a VideoCastConsumer that ignores every callback.
package com.google.android.libraries.cast.companionlibrary.cast.callbacks;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;

public class VideoCastConsumerImpl implements VideoCastConsumer {
    @Override
    public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {
    }

    @Override
    public void onCastAvailabilityChanged(boolean castPresent) {
    }

    @Override
    public void onDeviceSelected(CastDevice device, MediaRouter.RouteInfo routeInfo) {
    }

    @Override
    public void onRemoteMediaPlayerStatusUpdated() {
    }
}
