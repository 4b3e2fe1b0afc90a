/*
 * Window-insets listener for the reply screen that pads the view with the system insets except at
 * the bottom. It passes the insets to the layout view model to update the keyboard height.
 */
package app.comment.actions;

import android.view.View;
import android.view.WindowInsets;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;

public final class ReplyWindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final VideoReplyCommentActivity activity;

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        VideoReplyCommentActivity videoReplyCommentActivity = activity;
        // Bottom padding stays 0 so the bottom inset goes to the keyboard height in the layout
        // view model instead of being padded twice.
        view.setPadding(insets.getSystemWindowInsetLeft(),
                insets.getSystemWindowInsetTop(),
                insets.getSystemWindowInsetRight(), 0);
        videoReplyCommentActivity
                .layoutViewModel.getValue().updateKeyboardHeight(insets);
        // The same insets are returned, so nothing is consumed here.
        return insets;
    }

    public ReplyWindowInsetsListener(VideoReplyCommentActivity videoReplyCommentActivity) {
        activity = videoReplyCommentActivity;
    }
}
