/*
 * All four arguments go unchanged to CoroutineUtils.fade, so timing and the end of the fade are
 * whatever that method does.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.animation.Animator;
import android.view.View;

import app.legacy.observer.CoroutineUtils;

/**
 * Fades a view in or out.
 */
public final class FadeAnimator {
    private FadeAnimator() {
    }

    public static void fade(View view, boolean visible, int duration, Animator.AnimatorListener listener) {
        CoroutineUtils.fade(view, visible, duration, listener);
    }
}
