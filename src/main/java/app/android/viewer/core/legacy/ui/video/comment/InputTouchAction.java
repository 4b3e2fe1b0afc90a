/*
 * Kotlin no-argument callback, usable wherever a Function0 is expected. It focuses the reply
 * activity's input field and then shows the keyboard on it.
 */
package app.android.viewer.core.legacy.ui.video.comment;

import app.account.DeviceUtils;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Gives the reply input the focus and the keyboard after a touch that had to wait for play
 * access.
 */
public final class InputTouchAction implements Function0<Unit> {
    public final VideoReplyCommentActivity activity;

    public InputTouchAction(VideoReplyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // Focus comes first so that the keyboard opens for this field and not for whatever view
        // held focus.
        activity.editInput.requestFocus();
        DeviceUtils.showKeyboard(activity.editInput);
        return Unit.INSTANCE;
    }
}
