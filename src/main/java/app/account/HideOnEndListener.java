/*
 * Hides a view once an Animator ends, but only when built with hideOnEnd true.
 */
package app.account;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideOnEndListener extends AnimatorListenerAdapter {
    public final boolean hideOnEnd;
    public final View target;

    public HideOnEndListener(boolean z, View view) {
        this.hideOnEnd = z;
        this.target = view;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // With hideOnEnd false the listener does nothing.
        if (this.hideOnEnd) {
            this.target.setVisibility(View.GONE);
        }
    }
}
