/*
 * Function0 callback that holds the reply activity. When invoked, it reuses the activity's
 * insertText path with no text to bring up input.
 */
package app.android.viewer.core.legacy.ui.video.comment;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Opens the keyboard of the reply input once play access has been granted.
 */
public final class OpenKeyboardAction implements Function0<Unit> {
    public final VideoReplyCommentActivity activity;

    public OpenKeyboardAction(VideoReplyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        // null inserts nothing; it only focuses the input and toggles the soft keyboard.
        activity.insertText(null);
        // A Java class implementing Function0<Unit> must return Kotlin's Unit value, so it returns
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
