/*
 * Runs when a yell's progress animator ends, including after a cancel: empties the progress bar,
 * slides the new-yell strip up by its own height with a SlideOutListener, and drops the ticker's
 * animator reference.
 */
package app.callbacks.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class HideAnimationListener extends AnimatorListenerAdapter {
    public final ShowAnimationListener owner;

    public HideAnimationListener(ShowAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.owner.setTickerProgress(0, owner.duration);
        owner.owner.newLayout.animate()
                .translationY(-owner.owner.newLayout.getHeight())
                .setListener(new SlideOutListener(this));
        owner.owner.tickerAnimator = null;
    }
}
