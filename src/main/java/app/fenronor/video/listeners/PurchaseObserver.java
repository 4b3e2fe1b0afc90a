/*
 * Observes AppError values and, for each non-null one, passes its message to the activity's
 * handleEvent and then clears the error view model's message. A null value is ignored, so nothing
 * is handled or cleared.
 */
package app.fenronor.video.listeners;

import app.error.AppError;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PurchaseObserver implements androidx.lifecycle.Observer {
    public final VideoPlayerActivity activity;

    public PurchaseObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onChanged(Object o) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        AppError appError = (AppError) o;
        if (appError != null) {
            videoPlayerActivity.handleEvent(appError.getErrorMessage());
            videoPlayerActivity.errorViewModel.getValue().clearMessage();
        }
    }
}
