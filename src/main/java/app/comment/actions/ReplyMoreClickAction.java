/*
 * Kotlin callback that triggers the reply screen's stamp button, reusing that button's click
 * listener.
 */
package app.comment.actions;

import kotlin.jvm.functions.Function0;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;

public final class ReplyMoreClickAction implements Function0 {
    public final VideoReplyCommentActivity activity;

    @Override
    public final Object invoke() {
        // callOnClick runs the listener directly without the touch feedback a real tap gives.
        activity.stampButton.callOnClick();
        return null;
    }

    public ReplyMoreClickAction(VideoReplyCommentActivity videoReplyCommentActivity) {
        activity = videoReplyCommentActivity;
    }
}
