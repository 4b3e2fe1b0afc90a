/*
 * Kotlin no-argument callback that simulates a tap on the activity's yell button with callOnClick,
 * reusing the button's own click listener, and returns null.
 */
package app.video.pin;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

public final class PinYellClickAction implements kotlin.jvm.functions.Function0
{
    public final VideoPinChatInputActivity activity;

    @Override
    public final Object invoke() {
        this.activity.yellButton.callOnClick();
        return null;
    }

    public PinYellClickAction(final VideoPinChatInputActivity activity) {
        this.activity = activity;
    }
}
