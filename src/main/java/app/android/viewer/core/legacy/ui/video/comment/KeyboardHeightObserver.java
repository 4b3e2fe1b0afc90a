/*
 * LiveData observer of the reply screen's bottom inset in pixels. Once the inset passes the
 * threshold, it clears the activity's stamp-selected flag and resets the stamp button's tint.
 */
package app.android.viewer.core.legacy.ui.video.comment;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.lifecycle.Observer;

import app.account.DisplayUtil;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.comment.VideoReplyCommentActivity;

/**
 * Follows the bottom inset of the reply screen: once the soft keyboard is up (more than 100 dp),
 * the stamp selector is no longer what the input shows, so the stamp button goes back to normal.
 */
public final class KeyboardHeightObserver implements Observer<Integer> {
    public final VideoReplyCommentActivity activity;

    public KeyboardHeightObserver(VideoReplyCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Integer height) {
        // The inset is compared in pixels against DisplayUtil.dpToPx(100). A null height or an
        // unselected stamp leaves everything as it is.
        if (height != null && height > DisplayUtil.dpToPx(100) && activity.stampSelected) {
            // The flag is cleared first, so later inset changes skip the tint reset until the
            // stamp is selected again.
            activity.stampSelected = false;
            ImageViewCompat.setImageTintList(activity.stampButton,
                    ContextCompat.getColorStateList(activity, R.color.font_first));
        }
    }
}
