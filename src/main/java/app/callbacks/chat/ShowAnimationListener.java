/*
 * Runs when the new-yell strip has slid in and starts its timer: a ValueAnimator counting from 0
 * to duration over duration milliseconds, whose frames go to ProgressUpdateListener and whose end
 * goes to HideAnimationListener. Both listeners read duration and the ticker through this object,
 * and no timer starts once the ticker is ready.
 */
package app.callbacks.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class ShowAnimationListener extends AnimatorListenerAdapter {
    public final YellTickerView owner;
    public final long duration;

    public ShowAnimationListener(YellTickerView owner, long duration) {
        this.owner = owner;
        this.duration = duration;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (owner.ready) {
            return;
        }
        owner.tickerAnimator = ValueAnimator.ofFloat(0, duration);
        owner.tickerAnimator.setDuration(duration);
        owner.tickerAnimator.addUpdateListener(new ProgressUpdateListener(this));
        owner.tickerAnimator.addListener(new HideAnimationListener(this));
        owner.tickerAnimator.start();
    }
}
