/*
 * Animation listener that shows a view when an animation starts or hides it when it ends, then
 * forwards the end to an optional Animator listener. The showOnStart flag chooses which of the two
 * happens, so one instance either reveals or hides, never both.
 */
package app.account;

import android.animation.Animator;
import android.view.View;
import android.view.animation.Animation;

import app.legacy.navigation.anim.AnimationAdapter;

public final class VisibilityAnimationListener extends AnimationAdapter {
    public final Animator.AnimatorListener endListener;

    /**
     * True means reveal on start; false means hide with GONE on end.
     */
    public final boolean showOnStart;

    public final View target;

    public VisibilityAnimationListener(boolean z, View view, Animator.AnimatorListener animatorListener) {
        this.showOnStart = z;
        this.target = view;
        this.endListener = animatorListener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Views shown on start stay visible after the end.
        if (!this.showOnStart) {
            this.target.setVisibility(View.GONE);
        }
        Animator.AnimatorListener animatorListener = this.endListener;
        if (animatorListener != null) {
            // The forwarded call passes a null Animator, so the end listener must not use its
            // argument.
            animatorListener.onAnimationEnd(null);
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Hiding views get no change at start, staying visible while the animation runs.
        if (this.showOnStart) {
            this.target.setVisibility(View.VISIBLE);
        }
    }
}
