/*
 * Kotlin Function0 that PlayerTouchListener hands to PlayAccessGate.requestPlayAccess; invoking it
 * shows the soft keyboard for the activity's input text and returns null as its result.
 */
package app.fenronor.video.listeners;

import app.account.DeviceUtils;

public final class ErrorLogAction implements kotlin.jvm.functions.Function0 {
    public final PlayerTouchListener owner;

    public ErrorLogAction(PlayerTouchListener playerTouchListener) {
        this.owner = playerTouchListener;
    }

    @Override
    public final Object invoke() {
        DeviceUtils.showKeyboard(this.owner.activity.inputText);
        return null;
    }
}
