package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

/**
 * Observer that refreshes the activity's controller on any emission; the value is ignored.
 */
public final class ControllerRefreshObserver implements v0.p.g0 {

    public final VideoPlayerActivity activity;

    public ControllerRefreshObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // v0.p.g0
    public final void d(Object obj) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        f0.o oVar = (f0.o) obj;
        videoPlayerActivity.controller.refresh();
    }
}
