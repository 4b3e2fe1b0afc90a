/*
 * Drops the controller's seekAnimator reference once an animation ends, so the controller no
 * longer holds a finished animator.
 */
package app.fenronor.video.listeners;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoControllerView;

public class ControlsFadeListener extends AnimatorListenerAdapter {
    public final VideoControllerView controlsView;

    public ControlsFadeListener(VideoControllerView controlsView) {
        this.controlsView = controlsView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Android's Animator also calls onAnimationEnd after a cancel, so the reference is cleared
        // on cancellation too.
        controlsView.seekAnimator = null;
    }
}
