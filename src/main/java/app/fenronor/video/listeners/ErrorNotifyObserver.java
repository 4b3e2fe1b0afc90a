/*
 * LiveData observer that forwards each emitted Throwable to the activity's error view model
 * through postError. The observed value must be a Throwable, or the cast throws
 * ClassCastException.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class ErrorNotifyObserver implements androidx.lifecycle.Observer {
    public final VideoPlayerActivity activity;

    public ErrorNotifyObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onChanged(Object o) {
        Throwable throwable = (Throwable) o;
        this.activity.errorViewModel.getValue().postError(throwable);
    }
}
