/*
 * Async callback for a comment delete request that updates the fragment's comment list locally
 * once the server succeeds. The comment passed in (immediate) decides what is removed, not the
 * result. On success it ends loading and shows the deleted-comment message; on error it defers to
 * onLoadError.
 */
package app.comment.actions;

import app.callback.AsyncCallback;
import app.ui.alert.AlertCallbacks;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CommentItem;

public class CommentDeleteCallback extends AsyncCallback {
    public final CommentItem comment;
    public final VideoCommentFragment fragment;

    public CommentDeleteCallback(VideoCommentFragment videoCommentFragment, CommentItem[] commentList, CommentItem immediate) {
        super(commentList);
        fragment = videoCommentFragment;
        comment = immediate;
    }

    @Override
    public void onError(FenronorErrorException exception) {
        fragment.onLoadError(exception);
    }

    @Override
    public void onSuccess(Object result) {
        CommentItem commentItem = (CommentItem) result;
        fragment.dataChanged = true;
        boolean replyFlag = comment.isReplay();
        long commentId = comment.getCommentId();
        long replyCommentId = comment.getCommentReplyId();
        VideoCommentFragment videoCommentFragment = fragment;
        int listSize = videoCommentFragment.comments.size();
        long matchCommentId = comment.getCommentId();
        // The list is walked from the end, so removing an entry never shifts one still to be
        // visited.
        int i = listSize - 1;

        while (i >= 0) {
            CommentItem commentItem2 = videoCommentFragment.comments.get(i);
            // For a reply, entries with its reply id are removed and the walk stops at the parent,
            // the entry with the same comment id and reply id 0, whose reply count drops by one.
            // Deleting reply 7 under comment 3 removes reply 7 and turns a parent count of 4 into
            // 3.
            if (replyFlag) {
                if (commentItem2.getCommentReplyId() == replyCommentId) {
                    videoCommentFragment.comments.remove(commentItem2);
                }
                if (commentItem2.getCommentId() == matchCommentId && commentItem2.getCommentReplyId() == 0L) {
                    commentItem2.setCommentReplyCount(commentItem2.getCommentReplyCount() - 1);
                    break;
                }

            } else if (commentItem2.getCommentId() == commentId) {
                videoCommentFragment.comments.remove(commentItem2);
            }
            --i;
        }
        videoCommentFragment.dismissLoading();
        VideoCommentFragment fragment = videoCommentFragment;
        // The confirmation text is shown only when the fragment has alert callbacks.
        AlertCallbacks alertCallbacks = fragment.getAlertCallbacks();
        if (alertCallbacks != null) {
            alertCallbacks.onMessageChanged(fragment.getString(R.string.message_delete_comment));
        }
    }
}
