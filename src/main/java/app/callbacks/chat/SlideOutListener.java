/*
 * Ends the show-hide cycle for one yell: after the strip slides out it clears the ticker's
 * animating flag and current yell, then calls showNextYell to play the next queued one.
 */
package app.callbacks.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class SlideOutListener extends AnimatorListenerAdapter {
    public final HideAnimationListener owner;

    public SlideOutListener(HideAnimationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        YellTickerView view = owner.owner.owner;
        view.animating = false;
        view.currentYell = null;
        view.showNextYell();
    }
}
