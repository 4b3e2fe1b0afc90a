/*
 * Kotlin callback that triggers the reply screen's send button, so sending goes through that
 * button's own click listener.
 */
package app.comment.actions;

import kotlin.jvm.functions.Function0;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;

public final class ReplyClickAction implements Function0 {
    public final VideoReplyCommentActivity activity;

    @Override
    public final Object invoke() {
        // callOnClick runs the listener directly without the touch feedback a real tap gives.
        activity.sendButton.callOnClick();
        return null;
    }

    public ReplyClickAction(VideoReplyCommentActivity videoReplyCommentActivity) {
        activity = videoReplyCommentActivity;
    }
}
