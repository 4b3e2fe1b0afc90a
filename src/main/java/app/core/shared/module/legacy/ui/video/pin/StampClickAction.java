/*
 * A Function0 callback that, when invoked, clicks the activity's stampButton through callOnClick,
 * so that button's own click listener runs again; it holds a strong reference to the activity.
 */
package app.core.shared.module.legacy.ui.video.pin;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Presses the stamp button of the pop-up chat input again once play access has been granted.
 */
public final class StampClickAction implements Function0<Unit> {
    public final VideoPinChatInputActivity activity;

    public StampClickAction(VideoPinChatInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // callOnClick runs the attached listener and nothing else, with no click sound.
        activity.stampButton.callOnClick();
        return Unit.INSTANCE;
    }
}
