/*
 * Empty Animation.AnimationListener callbacks, so that an anonymous subclass overrides only the
 * event it handles instead of implementing all three methods.
 */
package app.legacy.navigation.anim;

import android.view.animation.Animation;

/**
 * An Animation.AnimationListener whose callbacks do nothing; subclasses override the ones they
 * need.
 */
public abstract class AnimationAdapter implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
