/*
 * Turns a RecyclerView fling into a smooth scroll to one item position, and re-aligns the list
 * after ordinary scrolling stops. onFling scales and clamps the velocities, asks
 * findTargetSnapPosition for a position, and starts a SnapSmoothScroller that places that item
 * using calculateDistance. Subclasses supply findSnapView and calculateDistance, and must also be
 * a SnapHelper, because findTargetSnapPosition casts this to read the orientation helpers, the
 * fling distance and the snap limit. recyclerView and scroller must be assigned before the first
 * fling.
 */
package app.ui.widget.states;

import android.graphics.PointF;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;


public abstract class SnapFlingListener extends RecyclerView.OnFlingListener {

    /**
     * onFling reads this without a null check. SnapSmoothScroller reads it to get the layout
     * manager.
     */
    public RecyclerView recyclerView;

    /**
     * A multiplier applied to both velocities. The default of 1 skips the scaling step.
     */
    public float flingScale = 1f;
    /**
     * When positive, each scaled velocity is clamped to plus or minus this value. Zero or less
     * means no clamp.
     */
    public int maxFlingDistance = 0;
    /**
     * SnapHelper.computeFlingDistance flings this to turn a velocity into pixels, so a fling needs
     * it assigned.
     */
    public Scroller scroller;
    /**
     * Shared by snapToTargetView and SnapSmoothScroller so both kinds of snap decelerate alike.
     */
    public final DecelerateInterpolator interpolator = new DecelerateInterpolator();

    @Override
    public boolean onFling(int velocityX, int velocityY) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return false;
        }

        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter == null) {
            return false;
        }

        boolean snapped = false;

        // Example: flingScale 0.5 turns velocityX 8000 into 4000, and maxFlingDistance 3000 then
        // clamps it to 3000.
        if (flingScale != 1f) {
            velocityX = (int) (velocityX * flingScale);
            velocityY = (int) (velocityY * flingScale);
        }
        if (maxFlingDistance > 0) {
            velocityX = Math.max(-maxFlingDistance, Math.min(velocityX, maxFlingDistance));
            velocityY = Math.max(-maxFlingDistance, Math.min(velocityY, maxFlingDistance));
        }
        // Zero velocity on both axes starts nothing and returns false.
        if (Math.abs(velocityY) > 0 || Math.abs(velocityX) > 0) {
            RecyclerView.SmoothScroller smoothScroller = createScroller(layoutManager);
            if (smoothScroller != null) {
                int targetPosition = findTargetSnapPosition(layoutManager, velocityX, velocityY);
                if (targetPosition != RecyclerView.NO_POSITION) {
                    smoothScroller.setTargetPosition(targetPosition);
                    layoutManager.startSmoothScroll(smoothScroller);
                    snapped = true;
                }
            }
        }

        // true tells the RecyclerView the fling was handled. false leaves the fling to its default
        // behaviour.
        return snapped;
    }

    public abstract View findSnapView(RecyclerView.LayoutManager layoutManager);

    public abstract int[] calculateDistance(RecyclerView.LayoutManager layoutManager, View view);

    /**
     * Scrolls the current snap view into its snap place. It does nothing without a RecyclerView, a
     * layout manager or a snap view, or when both distances are already zero.
     */
    public void snapToTargetView() {
        if (recyclerView == null) {
            return;
        }
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return;
        }
        final View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        final int[] distances = calculateDistance(layoutManager, snapView);

        // Scroll the snap View.
        if (distances[0] != 0 || distances[1] != 0) {
            recyclerView.smoothScrollBy(distances[0], distances[1], interpolator);
        }
    }

    /**
     * A layout manager that is not a ScrollVectorProvider yields null, so onFling returns false
     * for it.
     */
    protected RecyclerView.SmoothScroller createScroller(RecyclerView.LayoutManager layoutManager) {
        return !(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)
                ? null : new SnapSmoothScroller(this, recyclerView.getContext());
    }

    /**
     * Returns the item position a fling should land on, or NO_POSITION when the layout can't say
     * which way positions run, there are no items, or the jump rounds to zero.
     */
    protected int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // The orientation helpers and the snap limit are held by the SnapHelper subclass
        SnapHelper snapHelper = (SnapHelper) this;
        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        final int itemCount = layoutManager.getItemCount();
        if (itemCount == 0) {
            return RecyclerView.NO_POSITION;
        }

        final View snapView = findSnapView(layoutManager);
        if (snapView == null) {
            return RecyclerView.NO_POSITION;
        }
        final int currentPosition = layoutManager.getPosition(snapView);
        if (currentPosition == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION;
        }

        RecyclerView.SmoothScroller.ScrollVectorProvider vectorProvider = (RecyclerView.SmoothScroller.ScrollVectorProvider) layoutManager;
        // The vector toward the last item shows which way positions increase. A negative component
        // on an axis flips the jump's sign.
        PointF vectorForEnd = vectorProvider.computeScrollVectorForPosition(itemCount - 1);
        if (vectorForEnd == null) {
            return RecyclerView.NO_POSITION;
        }

        int deltaJump;
        if (layoutManager.canScrollHorizontally()) {
            if (snapHelper.horizontalHelper == null) {
                snapHelper.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
            }
            deltaJump = snapHelper.computeFlingDistance(layoutManager, snapHelper.horizontalHelper,
                    velocityX, 0);
            if (vectorForEnd.x < 0) {
                deltaJump = -deltaJump;
            }
        } else {
            deltaJump = 0;
        }
        // When both axes scroll, the vertical jump replaces the horizontal one.
        if (layoutManager.canScrollVertically()) {
            if (snapHelper.verticalHelper == null) {
                snapHelper.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
            }
            final int deltaSteps = snapHelper.computeFlingDistance(layoutManager, snapHelper.verticalHelper,
                    0, velocityY);
            deltaJump = vectorForEnd.y < 0 ? -deltaSteps : deltaSteps;
        }

        if (deltaJump == 0) {
            return RecyclerView.NO_POSITION;
        }
        // Example: current 3 plus a jump of 10 with 8 items clamps to 7. With maxSnapDistance 2,
        // the distance 4 is then cut to position 5.
        int targetPos = currentPosition + deltaJump;
        if (targetPos < 0) {
            targetPos = 0;
        }
        if (targetPos >= itemCount) {
            targetPos = itemCount - 1;
        }
        if (snapHelper.maxSnapDistance > 0) {
            final int distance = Math.abs(targetPos - currentPosition);
            if (distance > snapHelper.maxSnapDistance) {
                if (currentPosition > targetPos) {
                    targetPos = currentPosition - snapHelper.maxSnapDistance;
                } else {
                    targetPos = currentPosition + snapHelper.maxSnapDistance;
                }
            }
        }
        return targetPos;
    }

    /**
     * Snaps when the list becomes idle, but only after actual movement. hasScrolled stops an idle
     * state with no motion from snapping again. This runs only once it is added to the
     * RecyclerView as a scroll listener.
     */
    public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        public boolean hasScrolled = false;
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_IDLE && hasScrolled) {
                hasScrolled = false;
                snapToTargetView();
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx != 0 || dy != 0) {
                hasScrolled = true;
            }
        }
    };
}
