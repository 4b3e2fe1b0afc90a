/*
 * Kotlin no-argument function that simulates a click on the video player activity's control
 * button, which runs that button's click listener, and returns null as its result.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import kotlin.jvm.functions.Function0;

public final class ControlButtonClickAction implements Function0 {
    public final VideoPlayerActivity activity;

    @Override
    public final Object invoke() {
        activity.controlButton.callOnClick();
        return null;
    }

    public ControlButtonClickAction(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
