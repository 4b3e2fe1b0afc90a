/*
 * LiveData observer that turns the stamp state off on the reply screen whenever true is emitted.
 */
package app.comment.actions;

import androidx.lifecycle.Observer;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;

public final class ReplyToggleObserver implements Observer {
    public final VideoReplyCommentActivity activity;

    @Override
    public final void onChanged(Object result) {
        VideoReplyCommentActivity videoReplyCommentActivity = activity;
        Boolean enabled = (Boolean) result;
        // A false value leaves the stamp state as it is; only true forces it off.
        if (enabled) {
            videoReplyCommentActivity.updateStampState(false);
        }
    }

    public ReplyToggleObserver(VideoReplyCommentActivity videoReplyCommentActivity) {
        activity = videoReplyCommentActivity;
    }
}
