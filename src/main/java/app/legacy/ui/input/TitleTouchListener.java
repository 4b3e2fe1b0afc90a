/*
 * Touch listener that, on every event except up and cancel, asks the view's parent, and through it
 * the ancestors, not to intercept the gesture.
 */
package app.legacy.ui.input;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a multi-line text field inside a scrolling screen scroll its own text: while the field is
 * touched, the parents may not take the gesture.
 */
public class TitleTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v.getParent() != null) {
            int action = event.getActionMasked();
            v.getParent().requestDisallowInterceptTouchEvent(
                    action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        // Returning false leaves the event unconsumed, so the text field still gets it and
        // scrolls.
        return false;
    }
}
