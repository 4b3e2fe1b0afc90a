/*
 * Decides per gesture whether the parent may intercept touches. On down it records the raw
 * position and forbids interception. On the first move whose absolute angle from that point is
 * below 30 or above 150, it lets the parent intercept and stops checking until the next down. Up
 * or cancel always lets the parent intercept again. The fields hold state for one gesture, so
 * ACTION_DOWN must arrive first.
 */
package app.ui.widget.states;

import android.view.MotionEvent;
import android.view.ViewParent;

import app.account.ViewUtil;

public class ParentTouchHelper {
    public float downX = 0f;
    public float downY = 0f;
    public boolean intercepting = false;

    public void handleTouch(MotionEvent event, ViewParent parent) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                intercepting = false;
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Once intercepting is set, later moves skip the angle test, so the parent keeps
                // the gesture.
                if (!intercepting) {
                    double angle = Math.abs(ViewUtil.angleBetween(downX, downY, event.getRawX(), event.getRawY()));
                    if (angle < 30 || angle > 150) {
                        intercepting = true;
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                break;
        }
    }
}
