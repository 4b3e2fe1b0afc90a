/*
 * LiveData observer that inserts a newly posted comment into the comment fragment's list, stamped
 * with the current user's id. In reply mode it appends the comment and bumps a reply count, then
 * scrolls to the bottom; otherwise it prepends and scrolls to the top. It also marks the
 * fragment's data as changed and ends loading.
 */
package app.comment.actions;

import androidx.lifecycle.Observer;

import app.endpoints.VideoPrefs;

import jp.co.bravolix.openrecviewapp.legacy.network.model.CommentItem;

public final class CommentAddObserver implements Observer {
    public final VideoCommentFragment fragment;

    @Override
    public final void onChanged(Object result) {
        VideoCommentFragment videoCommentFragment = this.fragment;
        CommentItem commentItem = (CommentItem) result;
        videoCommentFragment.dataChanged = true;
        commentItem.setUserId(VideoPrefs.getUserIdLong());
        boolean replyEnabled = videoCommentFragment.isReplyMode();
        // The new item is appended first, so the loop raises the reply count of the first entry
        // with the same comment id. For example, an earlier parent with id 5 gets its count raised
        // when reply 5 arrives; with no earlier match, the new item itself is bumped.
        if (replyEnabled) {
            videoCommentFragment.comments.add(commentItem);
            int size = videoCommentFragment.comments.size();
            long c = commentItem.getCommentId();
            for (int i = 0; i < size; i++) {
                CommentItem commentItem2 = videoCommentFragment.comments.get(i);
                if (commentItem2.getCommentId() == c) {
                    commentItem2.setCommentReplyCount(commentItem2.getCommentReplyCount() + 1);
                    break;
                }
            }
        } else {
            videoCommentFragment.comments.add(0, commentItem);
        }
        videoCommentFragment.dismissLoading();
        if (videoCommentFragment.isReplyMode()) {
            // The value 100 is passed to scrollToBottom, matching the append at the end of the
            // list in reply mode.
            videoCommentFragment.scrollToBottom(100);
        } else {
            videoCommentFragment.scrollToTop();
        }
    }

    public CommentAddObserver(VideoCommentFragment videoCommentFragment) {
        this.fragment = videoCommentFragment;
    }
}
