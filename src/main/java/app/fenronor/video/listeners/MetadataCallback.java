/*
 * Polls capture metadata before playback. Each response reports a failure, schedules another try a
 * second later, or, once processing is done, shows the controls and hands over to onMovieReady.
 * Retries go through DelayedStartRunnable, which starts the player again, and they stop with an
 * unknown-error message once the activity's timeout checker reports time is up.
 */
package app.fenronor.video.listeners;

import android.os.Handler;

import app.legacy.observer.ResourceUtil;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureMetadataItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import app.callback.AsyncCallback;

public class MetadataCallback extends AsyncCallback {
    public final VideoPlayerActivity activity;

    public MetadataCallback(VideoPlayerActivity videoPlayerActivity, CaptureMetadataItem... captureMetadataItemArr) {
        super(captureMetadataItemArr);
        this.activity = videoPlayerActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        CaptureMetadataItem captureMetadataItem = (CaptureMetadataItem) obj;
        // Responses that arrive after the activity is destroyed are dropped without touching the
        // screen.
        if (this.activity.isDestroyed()) {
            return;
        }
        if (captureMetadataItem.isFailed()) {
            VideoPlayerActivity.showErrorMessage(this.activity, captureMetadataItem.getMessage());
            return;
        }
        // The retry uses new Handler(), which binds to the calling thread's Looper, so this
        // callback must run on a thread that has one, such as the main thread.
        if (!captureMetadataItem.isDone()) {
            if (this.activity.timeoutChecker.isTimeout()) {
                VideoPlayerActivity.showErrorMessage(this.activity, ResourceUtil.getString(R.string.message_error_unknown));
                return;
            } else {
                // Poll again until the metadata is done or the timeout is reached
                new Handler().postDelayed(new DelayedStartRunnable(this), 1000L);
                return;
            }
        }
        VideoPlayerActivity videoPlayerActivity = this.activity;
        videoPlayerActivity.showControls(true, true);
        videoPlayerActivity.onMovieReady();
    }

    @Override
    public void onError(FenronorErrorException fenronorErrorException) {
        VideoPlayerActivity.showErrorMessage(this.activity, fenronorErrorException.resolveMessage());
    }
}
