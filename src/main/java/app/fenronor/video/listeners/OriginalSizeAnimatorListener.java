/*
 * After a scale animation ends, shows the video_size_original string on the player's scale
 * indicator, then fades it out over one second and hides it. This happens only when the view was
 * zoomed before scaling and sizeRatio exceeds zoomScale.
 */
package app.fenronor.video.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;

public class OriginalSizeAnimatorListener extends AnimatorListenerAdapter {
    public final VideoPlayerView playerView;
    public final float sizeRatio;

    public OriginalSizeAnimatorListener(VideoPlayerView playerView, float sizeRatio) {
        this.playerView = playerView;
        this.sizeRatio = sizeRatio;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        // Both conditions must hold. With zoomScale 1.0 and zoomedBeforeScale true, a sizeRatio of
        // 1.5 shows the label, while 1.0 does not because the comparison is strict.
        if(this.playerView.zoomedBeforeScale && this.sizeRatio > this.playerView.zoomScale) {
            this.playerView.scaleIndicator.setVisibility(View.VISIBLE);
            // Alpha is reset to 1 so that each showing starts fully opaque before the fade.
            this.playerView.scaleIndicator.setAlpha(1f);
            this.playerView.scaleIndicator.setText(R.string.video_size_original);
            this.playerView.scaleIndicator.animate().setDuration(1000).alpha(0f).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // GONE is set after the fade, so the transparent indicator also stops taking
                    // layout space.
                    OriginalSizeAnimatorListener.this.playerView.scaleIndicator.setVisibility(View.GONE);
                }
            });
        }
    }
}
