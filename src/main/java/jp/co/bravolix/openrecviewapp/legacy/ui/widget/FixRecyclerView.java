/*
 * A RecyclerView whose touch scrolling can be switched off. While scrollEnabled is false, both
 * touch hooks return false, so the list neither intercepts nor consumes touches and the events go
 * back to its parent.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class FixRecyclerView extends RecyclerView {
    public boolean scrollEnabled = true;

    public FixRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!scrollEnabled) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!scrollEnabled) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public void setEnabledScroll(boolean enabled) {
        this.scrollEnabled = enabled;
    }
}
