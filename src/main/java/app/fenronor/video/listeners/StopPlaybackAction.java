/*
 * Function0 wrapper around the activity's stopPlayback for callers that take a Kotlin lambda;
 * invoking it stops playback and returns null as its result.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class StopPlaybackAction implements kotlin.jvm.functions.Function0 {
    public final VideoPlayerActivity activity;

    public StopPlaybackAction(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.stopPlayback();
        return null;
    }
}
