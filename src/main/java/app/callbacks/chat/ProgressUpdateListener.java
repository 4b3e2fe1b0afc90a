/*
 * Passes each frame's value of the ticker animator, which counts from 0 to the yell duration in
 * milliseconds, to setTickerProgress so the bar fills with elapsed time.
 */
package app.callbacks.chat;

import android.animation.ValueAnimator;

public class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ShowAnimationListener owner;

    public ProgressUpdateListener(ShowAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Float time = (Float) animation.getAnimatedValue();
        owner.owner.setTickerProgress(time, owner.duration);
    }
}
