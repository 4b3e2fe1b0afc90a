/*
 * Observer that refreshes the activity's controller whenever the observed value changes. The value
 * is a Kotlin Unit used only as a signal, so its content is never read.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class ControllerRefreshObserver implements androidx.lifecycle.Observer {

    public final VideoPlayerActivity activity;

    public ControllerRefreshObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        kotlin.Unit oVar = (kotlin.Unit) obj;
        videoPlayerActivity.controller.refresh();
    }
}
