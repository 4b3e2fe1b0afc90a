/*
 * Claims each touch gesture for the scroll view by telling the container's parent not to intercept
 * until the gesture ends.
 */
package app.base.core.legacy.common.ui.screen.chat;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

/**
 * Touch listener of a scroll view inside an overlay panel: while a gesture is in progress the
 * panel's parents may not intercept it, so the inner text scrolls instead of the screen behind.
 * The touch itself is left to the scroll view.
 */
public class ScrollTouchListener implements View.OnTouchListener {
    private final View container;

    public ScrollTouchListener(View container) {
        this.container = container;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ViewParent parent = container.getParent();
        if (parent != null) {
            int action = event.getActionMasked();
            // DOWN and MOVE keep interception blocked; UP and CANCEL lift the block so the parents
            // can take the next gesture. A container without a parent requests nothing.
            boolean inGesture = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
            parent.requestDisallowInterceptTouchEvent(inGesture);
        }
        return false;
    }
}
