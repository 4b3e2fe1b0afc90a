/*
 * Implements every Animation.AnimationListener callback as empty, for places that need a listener
 * but no reaction.
 */
package app.ui.widget.states;

import android.view.animation.Animation;

public class NoOpAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

    }
}
