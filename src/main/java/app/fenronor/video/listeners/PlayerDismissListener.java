/*
 * Dismiss listener tied to the activity's RetryRunnable. It clears the activity's retryDialog
 * reference and, while the player view is not playing, reschedules the activity's retry runnable
 * on that view's handler.
 */
package app.fenronor.video.listeners;

import android.content.DialogInterface;
import android.os.Handler;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PlayerDismissListener implements DialogInterface.OnDismissListener {
    public final VideoPlayerActivity.RetryRunnable listener;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        VideoPlayerActivity.RetryRunnable retryRunnable = listener;
        VideoPlayerActivity videoPlayerActivity = retryRunnable.activity;
        videoPlayerActivity.retryDialog = null;
        // Schedule another retry in 10 seconds while playback has not resumed
        if (!videoPlayerActivity.playerView.isPlaying()) {
            VideoPlayerActivity videoPlayerActivity2 = retryRunnable.activity;
            Handler handler = videoPlayerActivity2.playerView.getHandler();
            if (handler != null) {
                // Removing first keeps at most one retry pending, so repeated dismissals do not
                // stack callbacks.
                handler.removeCallbacks(videoPlayerActivity2.retryRunnable);
                handler.postDelayed(videoPlayerActivity2.retryRunnable, 10000L);
            }
        }
    }

    public PlayerDismissListener(VideoPlayerActivity.RetryRunnable retryRunnable) {
        listener = retryRunnable;
    }
}
