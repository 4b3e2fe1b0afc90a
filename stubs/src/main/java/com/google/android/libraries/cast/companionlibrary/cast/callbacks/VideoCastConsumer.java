// Stands in for the Cast Companion Library (com.google.android.libraries.cast.companionlibrary, not served): the cast-state callbacks the app overrides.
package com.google.android.libraries.cast.companionlibrary.cast.callbacks;

import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;

/**
 * Only these callbacks exist here, while the library's consumer interface declares many more.
 */
public interface VideoCastConsumer {
    void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched);

    void onCastAvailabilityChanged(boolean castPresent);

    void onDeviceSelected(CastDevice device, MediaRouter.RouteInfo routeInfo);

    void onRemoteMediaPlayerStatusUpdated();
}
