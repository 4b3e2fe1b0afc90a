/*
 * LiveData observer that forwards each emitted throwable from the reply screen to its message view
 * model as an error.
 */
package app.comment.actions;

import androidx.lifecycle.Observer;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;

public final class ReplyErrorObserver implements Observer {
    public final VideoReplyCommentActivity activity;

    @Override
    public final void onChanged(Object throwMe) {
        VideoReplyCommentActivity videoReplyCommentActivity = activity;
        Throwable t = (Throwable) throwMe;
        // The error is posted unchanged; how it is shown is left to postError.
        videoReplyCommentActivity.messageViewModel
                .getValue().postError(t);
    }

    public ReplyErrorObserver(VideoReplyCommentActivity videoReplyCommentActivity) {
        activity = videoReplyCommentActivity;
    }
}
