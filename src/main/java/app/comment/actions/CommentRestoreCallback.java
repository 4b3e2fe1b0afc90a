/*
 * Async callback for the blacklist-add request from the comment menu. On success it clears the
 * comment's restore flag and ends loading. On error it hands the exception to the fragment's
 * onLoadError.
 */
package app.comment.actions;

import app.callback.AsyncCallback;

import kotlin.Unit;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CommentItem;

public class CommentRestoreCallback extends AsyncCallback {
    public final CommentItem commentItem;
    public final VideoCommentFragment videoCommentFragment;

    public CommentRestoreCallback(VideoCommentFragment videoCommentFragment, Unit[] units, CommentItem commentItem) {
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
        // The flag is cleared only after the server succeeds, so a failed call leaves the item as
        // it was.
        this.commentItem.setIsRestore(false);
        this.videoCommentFragment.dismissLoading();
    }
}
