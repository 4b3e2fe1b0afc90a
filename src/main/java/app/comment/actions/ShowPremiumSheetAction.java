/*
 * Kotlin callback that builds and shows the premium appeal bottom sheet on the reply screen. The
 * sheet's close and join buttons both use the activity as their click listener.
 */
package app.comment.actions;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.functions.Function0;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;

public final class ShowPremiumSheetAction implements Function0 {
    public final VideoReplyCommentActivity activity;

    @Override
    public final Object invoke() {
        VideoReplyCommentActivity videoReplyCommentActivity = activity;
        // A new dialog is created on each call and replaces the one stored in premiumDialog, so
        // the activity always refers to the latest sheet.
        videoReplyCommentActivity.premiumDialog = new
                BottomSheetDialog(videoReplyCommentActivity, R.style.MaxHeightBottomSheetDialogTheme);
        // The content view must be set before findViewById, otherwise the close and join buttons
        // would not be found.
        videoReplyCommentActivity.premiumDialog.setContentView(R.layout.view_video_appeal_premium);
        videoReplyCommentActivity.premiumDialog
                .findViewById(R.id.video_appeal_premium_close).setOnClickListener(videoReplyCommentActivity);
        videoReplyCommentActivity.premiumDialog
                .findViewById(R.id.video_appeal_premium_join).setOnClickListener(videoReplyCommentActivity);
        // Shown only after both listeners are attached, so the buttons respond from the first
        // frame.
        videoReplyCommentActivity.premiumDialog.show();
        return null;
    }

    public ShowPremiumSheetAction(VideoReplyCommentActivity videoReplyCommentActivity) {
        activity = videoReplyCommentActivity;
    }
}
