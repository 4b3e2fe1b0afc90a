/*
 * Kotlin no-argument callback that simulates a tap on the activity's stamp button with
 * callOnClick, reusing the button's own click listener, and returns null.
 */
package app.video.pin;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

public final class PinStampClickAction implements kotlin.jvm.functions.Function0
{
    public final VideoPinChatInputActivity activity;

    @Override
    public final Object invoke() {
        this.activity.stampButton.callOnClick();
        return null;
    }

    public PinStampClickAction(final VideoPinChatInputActivity activity) {
        this.activity = activity;
    }
}
