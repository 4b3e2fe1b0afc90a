/*
 * Passes every Throwable it observes, unchanged, to postError on the activity's error view model.
 * A value of any other type fails the cast with ClassCastException.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class ErrorObserver implements androidx.lifecycle.Observer {
    public final VideoPlayerActivity activity;

    public ErrorObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onChanged(Object o) {
        Throwable throwable = (Throwable) o;
        this.activity.errorViewModel.getValue().postError(throwable);
    }
}
