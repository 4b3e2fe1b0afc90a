/*
 * Drives a view's layout height from an integer ValueAnimator on every animation frame.
 */
package app.account;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public HeightUpdateListener(View view2) {
        this.view = view2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        View view = this.view;
        // The animator must produce Integer values; float animators would throw here.
        int height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = height;
        // Setting the params again makes the new height take effect through a layout request.
        view.setLayoutParams(layoutParams);
    }
}
