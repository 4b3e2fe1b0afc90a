/*
 * All four arguments go unchanged to CoroutineUtils.animateVisibility, the visibility helper
 * rather than the fade that FadeAnimator uses.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.animation.Animator;
import android.view.View;

import app.legacy.observer.CoroutineUtils;

/**
 * Shows or hides a view with a fade.
 */
public final class FadeUtils {
    private FadeUtils() {
    }

    public static void setVisible(View view, boolean visible, int duration, Animator.AnimatorListener listener) {
        CoroutineUtils.animateVisibility(view, visible, duration, listener);
    }
}
