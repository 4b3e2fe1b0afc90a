/*
 * View click handler whose owner type depends on the variant. Variant 0 treats the owner as a
 * video item binding and clears its live flag. Variant 1 treats it as an activity and hands it to
 * the video player helper, which starts the player or asks for login.
 */
package unnamed;

import android.view.View;

import app.databinding2.VideoItemBinding;

import app.fenronor.video.listeners.VideoPlayerHelper;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // The helper's singleton instance is passed both as the receiver and as the first
                // argument.
                VideoPlayerHelper.INSTANCE.startPlayerOrLogin(VideoPlayerHelper.INSTANCE, (androidx.fragment.app.FragmentActivity) this.owner);
            } else {
                throw null;
            }
        } else {
            ((VideoItemBinding) this.owner).setLiveFlag(Boolean.FALSE);
        }
    }

    public DialogButtonClickListener(int variant, Object owner) {
        this.variant = variant;
        this.owner = owner;
    }
}
