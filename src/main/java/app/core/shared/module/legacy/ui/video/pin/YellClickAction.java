/*
 * A Function0 callback that, when invoked, clicks the activity's yellButton through callOnClick,
 * so that button's own click listener runs again; it holds a strong reference to the activity.
 */
package app.core.shared.module.legacy.ui.video.pin;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Presses the yell button of the pop-up chat input again once play access has been granted.
 */
public final class YellClickAction implements Function0<Unit> {
    public final VideoPinChatInputActivity activity;

    public YellClickAction(VideoPinChatInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // callOnClick runs the attached listener and nothing else, with no click sound.
        activity.yellButton.callOnClick();
        return Unit.INSTANCE;
    }
}
