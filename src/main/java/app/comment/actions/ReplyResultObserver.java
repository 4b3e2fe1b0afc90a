/*
 * LiveData observer for reply-screen errors that shows an error's message through onTitleChanged
 * and then clears the pending message.
 */
package app.comment.actions;

import androidx.lifecycle.Observer;

import app.error.AppError;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;

public final class ReplyResultObserver implements Observer {
    public final VideoReplyCommentActivity activity;

    @Override
    public final void onChanged(Object result) {
        VideoReplyCommentActivity videoReplyCommentActivity = this.activity;
        AppError appError = (AppError) result;
        // A null emission leaves the screen and the pending message untouched.
        if (appError != null) {
            videoReplyCommentActivity.onTitleChanged(appError.getErrorMessage());
            // The message view model is cleared after the title update, so the error text is set
            // before the input is reset.
            videoReplyCommentActivity.messageViewModel
                    .getValue().clearMessage();
        }
    }

    public ReplyResultObserver(VideoReplyCommentActivity videoReplyCommentActivity) {
        activity = videoReplyCommentActivity;
    }
}
