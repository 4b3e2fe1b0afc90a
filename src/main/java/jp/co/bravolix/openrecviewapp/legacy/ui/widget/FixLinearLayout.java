/*
 * Gives one touch listener a look at every touch event before this layout's normal dispatch, and
 * lets it consume the event. The listener is set through the setter or the public field.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout that shows every touch event to a listener before dispatching it to its
 * children; the listener may take the event by returning true.
 */
public class FixLinearLayout extends LinearLayout {

    public OnTouchListener dispatchTouchEventListener;

    public FixLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDispatchTouchEventListener(OnTouchListener listener) {
        this.dispatchTouchEventListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A consumed event never reaches the children, so a child that already saw ACTION_DOWN
        // does not get the events taken here.
        if (dispatchTouchEventListener != null && dispatchTouchEventListener.onTouch(this, ev)) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }
}
