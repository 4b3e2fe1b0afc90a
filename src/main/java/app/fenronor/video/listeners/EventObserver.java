/*
 * Observer for AppError values: it takes each error's message and posts it to the activity's error
 * view model with postMessage. A null or non-AppError value throws before anything is posted.
 */
package app.fenronor.video.listeners;

import app.error.AppError;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class EventObserver implements androidx.lifecycle.Observer {
    public final VideoPlayerActivity activity;

    public EventObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onChanged(Object o) {
        AppError appError = (AppError) o;
        this.activity.errorViewModel.getValue().postMessage(appError.getErrorMessage());
    }
}
