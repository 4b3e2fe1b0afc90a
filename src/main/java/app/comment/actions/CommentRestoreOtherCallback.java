/*
 * Async callback for the blacklist-remove request from the comment menu, with the same handling as
 * the add case. Success clears the comment's restore flag and ends loading, and failure goes to
 * the fragment's onLoadError.
 */
package app.comment.actions;

import app.callback.AsyncCallback;

import kotlin.Unit;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CommentItem;

public class CommentRestoreOtherCallback extends AsyncCallback {
    public final CommentItem commentItem;
    public final VideoCommentFragment videoCommentFragment;

    public CommentRestoreOtherCallback(VideoCommentFragment videoCommentFragment, Unit[] units, CommentItem commentItem) {
        super(units);
        this.videoCommentFragment = videoCommentFragment;
        this.commentItem = commentItem;
    }

    @Override
    public void onError(FenronorErrorException exception) {
        videoCommentFragment.onLoadError(exception);
    }

    @Override
    public void onSuccess(Object result) {
        // The response body is not read; success alone clears the flag.
        this.commentItem.setIsRestore(false);
        this.videoCommentFragment.dismissLoading();
    }
}
