/*
 * A Function0 callback bound to a submit listener. Invoking it dismisses the keyboard of the
 * activity held in the listener's outer field, then returns null.
 */
package app.video.pin;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

import kotlin.jvm.functions.Function0;

public final class ChatInputSubmitAction implements Function0<Object> {
    public final VideoPinChatInputActivity.SubmitListener owner;

    public ChatInputSubmitAction(VideoPinChatInputActivity.SubmitListener submitListener) {
        this.owner = submitListener;
    }

    @Override
    public final Object invoke() {
        // The listener keeps its activity in outer, so this acts on the same activity that created
        // the listener.
        VideoPinChatInputActivity activity = this.owner.outer;
        String str = VideoPinChatInputActivity.TAG;
        activity.dismissKeyboard();
        return null;
    }
}
