/*
 * Animator listener for the video player activity whose end callback only forwards to the
 * adapter's empty default, so nothing extra happens when the animation finishes.
 */
package app.fenronor.video.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class ActivityAnimatorListener extends AnimatorListenerAdapter {
    public ActivityAnimatorListener(VideoPlayerActivity videoPlayerActivity) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
