/*
 * Kotlin callback that resets the reply input by inserting null text into the owning handler's
 * activity.
 */
package app.comment.actions;

import kotlin.jvm.functions.Function0;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;

public final class ReplyResetAction implements Function0 {
    public final VideoReplyCommentActivity.ReplyResetHandler owner;

    @Override
    public final Object invoke() {
        // The activity is reached through the reset handler's field when invoked.
        owner.activity.insertText(null);
        return null;
    }

    public ReplyResetAction(VideoReplyCommentActivity.ReplyResetHandler replyResetHandler) {
        owner = replyResetHandler;
    }
}
