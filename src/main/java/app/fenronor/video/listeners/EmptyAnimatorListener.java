/*
 * Animator listener for the video controller view whose end callback only forwards to the
 * adapter's empty default, so it adds no behaviour when an animation ends.
 */
package app.fenronor.video.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoControllerView;

public class EmptyAnimatorListener extends AnimatorListenerAdapter {
    public EmptyAnimatorListener(VideoControllerView videoControllerView) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
