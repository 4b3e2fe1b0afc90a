/*
 * Treats the last child as a panel that ViewDragHelper moves vertically between two tops.
 * expandedTop places the whole panel on screen, and collapsedTop leaves only its first row
 * visible. The drag callbacks clamp the panel to that range, turn its position into slideOffset
 * and report slides to panelListener. On release the panel settles open or closed, and
 * computeScroll drives that animation. onLayout moves the panel back to the top matching expanded
 * after every layout pass. With fewer than two children, or while disabled, touch handling is
 * plain FrameLayout.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.customview.widget.ViewDragHelper;

/**
 * A layout whose last child is a panel that the user drags up from the bottom edge. Collapsed,
 * only the panel's first row (its top collapsedHeight pixels, by default the height of its first
 * child) shows; expanded, the whole panel shows. Dragging is off while the layout is disabled.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    /** Callbacks of the panel; every method may be left as it is. */
    public static class PanelListener {
        public void onPanelSlide(View panel, float slideOffset) {
        }

        public void onPanelCollapsed(View panel) {
        }

        public void onPanelExpanded(View panel) {
        }
    }

    public final ViewDragHelper dragHelper;
    public PanelListener panelListener;
    /**
     * A negative value means the visible height is taken from the panel's first child, or from the
     * whole panel when it has no children.
     */
    public int collapsedHeight = -1;
    /** 0 = collapsed, 1 = expanded. */
    public float slideOffset;
    /**
     * Changed only through setExpandedState, which reports each change once.
     */
    public boolean expanded;

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                // Only the panel can be captured, and only while the layout is enabled.
                return isEnabled() && child == getPanel();
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                // For example, a layout 1000px high with a 600px panel and a 100px first row gives
                // expandedTop 400 and collapsedTop 900. A drag to 300 is held at 400, and a drag
                // to 950 is held at 900.
                return Math.max(expandedTop(), Math.min(collapsedTop(), top));
            }

            @Override
            public int getViewVerticalDragRange(View child) {
                return collapsedTop() - expandedTop();
            }

            @Override
            public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
                int range = collapsedTop() - expandedTop();
                // In the same example, top 650 gives (900 - 650) / 500 = 0.5. A zero range gives 0
                // instead of dividing by zero.
                slideOffset = range > 0 ? (float) (collapsedTop() - top) / range : 0f;
                if (panelListener != null) {
                    panelListener.onPanelSlide(changedView, slideOffset);
                }
            }

            @Override
            public void onViewReleased(View releasedChild, float xvel, float yvel) {
                // An upward fling opens the panel and a downward one closes it. Without velocity
                // the panel opens only past halfway, so exactly 0.5 collapses.
                boolean open = yvel < 0 || (yvel == 0 && slideOffset > 0.5f);
                // The settle runs frame by frame through computeScroll. The expanded state and its
                // callback change now, before the animation ends.
                dragHelper.settleCapturedViewAt(releasedChild.getLeft(), open ? expandedTop() : collapsedTop());
                setExpandedState(open);
                invalidate();
            }
        });
    }

    public void setPanelSlideListener(PanelListener listener) {
        this.panelListener = listener;
    }

    public View getPanel() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    public final int expandedTop() {
        View panel = getPanel();
        // A panel taller than the layout gets 0, so its top stays inside the layout.
        return panel == null ? 0 : Math.max(0, getHeight() - panel.getHeight());
    }

    public final int collapsedTop() {
        View panel = getPanel();
        if (panel == null) {
            // Without a panel this is the layout's bottom edge, so the range comes out as zero.
            return getHeight();
        }
        int visible = collapsedHeight;
        if (visible < 0) {
            visible = panel instanceof android.view.ViewGroup && ((android.view.ViewGroup) panel).getChildCount() > 0
                    ? ((android.view.ViewGroup) panel).getChildAt(0).getHeight() : panel.getHeight();
        }
        return getHeight() - visible;
    }

    public final void setExpandedState(boolean open) {
        if (expanded == open) {
            return;
        }
        expanded = open;
        if (panelListener != null) {
            if (open) {
                panelListener.onPanelExpanded(getPanel());
            } else {
                panelListener.onPanelCollapsed(getPanel());
            }
        }
    }

    /** Disabling collapses the panel and stops dragging. */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Moves the panel at once with no animation and without an onPanelSlide call. The listener
        // hears only onPanelCollapsed.
        if (!enabled && expanded) {
            View panel = getPanel();
            if (panel != null) {
                panel.offsetTopAndBottom(collapsedTop() - panel.getTop());
            }
            slideOffset = 0f;
            setExpandedState(false);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View panel = getPanel();
        // FrameLayout first places the panel by its gravity, then it is shifted to the top for the
        // current state. This keeps the state through later layout passes. A lone child is left
        // where FrameLayout put it.
        if (panel != null && getChildCount() > 1) {
            int target = expanded ? expandedTop() : collapsedTop();
            panel.offsetTopAndBottom(target - panel.getTop());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getChildCount() < 2) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getChildCount() < 2) {
            return super.onTouchEvent(ev);
        }
        dragHelper.processTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming to the drag helper.
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            postInvalidateOnAnimation();
        }
    }
}
