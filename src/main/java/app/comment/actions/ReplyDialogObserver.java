/*
 * LiveData observer that shows the chat terms dialog with each emitted terms data on the reply
 * screen.
 */
package app.comment.actions;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.chat.terms.ChatTermsDialogFragment;
import app.chat.terms.ChatTermsViewData;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;

public final class ReplyDialogObserver implements Observer {
    public final VideoReplyCommentActivity activity;

    @Override
    public final void onChanged(Object result) {
        FragmentActivity videoReplyCommentActivity = activity;
        ChatTermsViewData data = (ChatTermsViewData) result;
        // The dialog is attached through the activity's support fragment manager, so it is managed
        // with the activity's other fragments.
        ChatTermsDialogFragment.showChatTerms(videoReplyCommentActivity.getSupportFragmentManager(), data);
    }

    public ReplyDialogObserver(VideoReplyCommentActivity videoReplyCommentActivity) {
        activity = videoReplyCommentActivity;
    }
}
