/*
 * Kotlin no-argument function that, when invoked, runs the click handling of the activity's
 * controlButton as if it had been tapped, and returns null as its result.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class ControlButtonAction implements kotlin.jvm.functions.Function0 {

    public final VideoPlayerActivity activity;

    public ControlButtonAction(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.activity.controlButton.callOnClick();
        return null;
    }
}
