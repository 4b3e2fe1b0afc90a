/*
 * Observes a Boolean value for the video player activity. On true it calls updatePlayerMode(false,
 * false) on the held activity, and on false it does nothing.
 */
package app.fenronor.video.listeners;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class ActivityPlayObserver implements androidx.lifecycle.Observer {

    public final VideoPlayerActivity activity;

    public ActivityPlayObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        Boolean bool = (Boolean) obj;
        Objects.requireNonNull(videoPlayerActivity);
        // Unboxing the Boolean means a null value throws NullPointerException here rather than
        // being treated as false.
        if (bool) {
            videoPlayerActivity.updatePlayerMode(false, false);
        }
    }
}
