/*
 * Kotlin callback that clears the reply input by inserting null text into the owning handler's
 * activity.
 */
package app.comment.actions;

import kotlin.jvm.functions.Function0;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;

public final class ReplyClearAction implements Function0 {
    public final VideoReplyCommentActivity.ReplyClearHandler owner;

    @Override
    public final Object invoke() {
        // The activity is reached through the handler's field at call time.
        owner.activity.insertText(null);
        return null;
    }

    public ReplyClearAction(VideoReplyCommentActivity.ReplyClearHandler replyClearHandler) {
        owner = replyClearHandler;
    }
}
