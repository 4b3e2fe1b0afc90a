/*
 * A Function0 that, when invoked, fires the activity's send button click through callOnClick. The
 * send logic then runs as it would for a real tap.
 */
package app.video.pin;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

import kotlin.jvm.functions.Function0;

public final class ClickDelegateAction implements Function0<Object> {
    public final VideoPinChatInputActivity activity;

    public ClickDelegateAction(VideoPinChatInputActivity videoPinChatInputActivity) {
        this.activity = videoPinChatInputActivity;
    }

    @Override
    public final Object invoke() {
        this.activity.sendButton.callOnClick();
        return null;
    }
}
