/*
 * Kotlin no-argument function that simulates a click on the video player activity's settings
 * button, running its click listener, and returns null.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import kotlin.jvm.functions.Function0;

public final class SettingsButtonClickAction implements Function0 {
    public final VideoPlayerActivity activity;

    @Override
    public final Object invoke() {
        activity.settingsButton.callOnClick();
        return null;
    }

    public SettingsButtonClickAction(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
