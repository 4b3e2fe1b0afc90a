/*
 * Connects Cast companion library callbacks to a VideoPlayerView. Connecting to a cast application
 * switches the shared PlaybackController singleton to Chromecast mode, and clearing the selected
 * device returns it to normal mode. Availability and remote status changes only refresh the
 * controller's playback state. When the view's activity is a VideoPlayerActivity, its cast mode is
 * kept in step with these switches.
 */
package app.fenronor.video.listeners;

import android.app.Activity;
import android.widget.Toast;

import com.google.android.gms.cast.ApplicationMetadata;
import com.google.android.gms.cast.CastDevice;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumerImpl;

import app.legacy.observer.AppContext;
import app.video.pin.PlaybackController;
import app.account.AnalyticsUtil;
import app.account.DebugLog;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;

public class CastConsumer extends VideoCastConsumerImpl {
    public final VideoPlayerView playerView;

    public CastConsumer(VideoPlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public void onApplicationConnected(ApplicationMetadata appMetadata, String sessionId, boolean wasLaunched) {
        DebugLog.trace("VideoPlayerView", "onApplicationConnected");

        // If the view has not been prepared, the callback returns without changing the playback
        // mode or the activity's cast mode.
        if (!this.playerView.prepared) {
            DebugLog.debug("VideoPlayerView", "onApplicationConnected not prepared");
            return;
        }

        final Activity activity = this.playerView.getActivity();

        // The mode is switched before the activity and controller are updated, so the controller
        // updates below run after the mode is already Chromecast.
        PlaybackController.getInstance().setMode(PlaybackController.PlaybackMode.CHROMECAST, this.playerView.moviePlayPage);
        AnalyticsUtil.sendEventWithParam("chromecast_connect", "screen_name", "video");
        Toast.makeText(AppContext.context, R.string.message_notify_chromecast, Toast.LENGTH_LONG).show();

        // Only a VideoPlayerActivity host gets setCastMode; any other activity, or a null one,
        // fails instanceof and is skipped.
        if(activity instanceof VideoPlayerActivity) {
            ((VideoPlayerActivity) activity).setCastMode(true);
        }

        this.playerView.controllerView.showLoadingState();
        this.playerView.controllerView.updatePlaybackState();
        this.playerView.readyCast();
    }

    @Override
    public void onCastAvailabilityChanged(boolean castPresent) {
        DebugLog.trace("VideoPlayerView", "onCastAvailabilityChanged:" + castPresent);
        this.playerView.controllerView.updatePlaybackState();
    }

    @Override
    public void onDeviceSelected(CastDevice device, androidx.mediarouter.media.MediaRouter.RouteInfo routeInfo) {
        DebugLog.trace("VideoPlayerView", "onDeviceSelected:" + device);

        // A non-null device means one was picked, and that case needs no work here; only a cleared
        // selection (null device) goes on.
        if(device != null) return;

        this.playerView.controllerView.showPlayButtonIfAvailable();

        // Outside Chromecast mode, clearing the device only shows the play button; the disconnect
        // and mode reset happen only when casting was active.
        if(PlaybackController.getInstance().isChromecastMode()) {
            VideoCastManager.getInstance().disconnect();
            PlaybackController.getInstance().setMode(PlaybackController.PlaybackMode.NORMAL, this.playerView.moviePlayPage);
            Activity activity = this.playerView.getActivity();

            if(activity instanceof VideoPlayerActivity) {
                ((VideoPlayerActivity) activity).setCastMode(false);
            }

            this.playerView.controllerView.updatePlaybackState();
            // Skipped when no movie is loaded on the view.
            if(this.playerView.movie != null) {
                this.playerView.applyPrefQualityIfChanged();
            }
        }

    }

    @Override
    public void onRemoteMediaPlayerStatusUpdated() {
        DebugLog.trace("VideoPlayerView", "onRemoteMediaPlayerStatusUpdated");
        // Cast player status is updated before the controller redraws its playback state.
        this.playerView.updateCastPlayerStatus();
        this.playerView.controllerView.updatePlaybackState();
    }
}
