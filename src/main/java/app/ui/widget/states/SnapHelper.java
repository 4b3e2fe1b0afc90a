/*
 * Supplies snap rules for SnapFlingListener. With reverse false, the item nearest the leading edge
 * is aligned to the start padding. With reverse true, the item nearest the centre is centred. The
 * two OrientationHelper fields are created by whichever method first needs them, here or in
 * findTargetSnapPosition. computeFlingDistance turns a fling into an item count that the caller
 * adds to the current position.
 */
package app.ui.widget.states;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.OrientationHelper;

public class SnapHelper extends SnapFlingListener {

    public boolean reverse;

    /**
     * The most positions a single fling may move. Zero or less means no limit.
     */
    public int maxSnapDistance = 0;
    /**
     * Each is created once on first use and is never rebuilt, even if the layout manager changes
     * later.
     */
    public OrientationHelper verticalHelper, horizontalHelper;

    @Override
    public int[] calculateDistance(RecyclerView.LayoutManager layoutManager, View view) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            if (reverse) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                out[0] = distanceToCenter(layoutManager, view, horizontalHelper);
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                out[0] = horizontalHelper.getDecoratedStart(view) - horizontalHelper.getStartAfterPadding();
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            if (reverse) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                out[1] = distanceToCenter(layoutManager, view, verticalHelper);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                out[1] = verticalHelper.getDecoratedStart(view) - verticalHelper.getStartAfterPadding();
            }
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (layoutManager.canScrollVertically()) {
            if (reverse) {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                return findCenterView(layoutManager, verticalHelper);
            } else {
                if (verticalHelper == null) {
                    verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
                }
                return findFirstVisibleChild(layoutManager);
            }
        } else if (layoutManager.canScrollHorizontally()) {
            if (reverse) {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                return findCenterView(layoutManager, horizontalHelper);
            } else {
                if (horizontalHelper == null) {
                    horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
                }
                return findFirstVisibleChild(layoutManager);
            }
        }
        return null;
    }

    /**
     * A positive result means the child's centre lies past the container's centre. Example: start
     * 100, size 200, start padding 0 and total space 1000 give 200 - 500 = -300. Without
     * clipToPadding, the centre is half the helper's end.
     */
    public final int distanceToCenter(RecyclerView.LayoutManager layoutManager, View targetView, OrientationHelper helper) {
        final int childCenter = helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2);
        final int containerCenter;
        if (layoutManager.getClipToPadding()) {
            containerCenter = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            containerCenter = helper.getEnd() / 2;
        }
        return childCenter - containerCenter;
    }

    /**
     * Flings the scroller from the origin with no bounds to get the travel in pixels, then divides
     * by the average item size of the attached children to get an item count. Each caller passes
     * only one non-zero velocity, so the final value with the larger magnitude belongs to that
     * axis.
     */
    public final int computeFlingDistance(RecyclerView.LayoutManager layoutManager, OrientationHelper helper, int velocityX, int velocityY) {
        final int[] distances = new int[2];
        scroller.fling(0, 0, velocityX, velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        distances[0] = scroller.getFinalX();
        distances[1] = scroller.getFinalY();

        final int childCount = layoutManager.getChildCount();
        float distancePerChild = 1.0f;
        if (childCount != 0) {
            View minChildView = null, maxChildView = null;
            // Finds the attached children with the lowest and highest adapter positions. Children
            // with NO_POSITION are skipped.
            int minChildPosition = Integer.MAX_VALUE, maxChildPosition = Integer.MIN_VALUE;
            for (int i = 0; i < childCount; i++) {
                final View child = layoutManager.getChildAt(i);
                final int childPosition = layoutManager.getPosition(child);
                if (childPosition == RecyclerView.NO_POSITION) {
                    continue;
                }
                if (childPosition < minChildPosition) {
                    minChildPosition = childPosition;
                    minChildView = child;
                }
                if (childPosition > maxChildPosition) {
                    maxChildPosition = childPosition;
                    maxChildView = child;
                }
            }

            if (minChildView != null && maxChildView != null) {
                // The span from the earliest start to the latest end, divided by the positions
                // covered inclusively. Example: positions 4 to 7 over 0 to 800 give 200 px each,
                // so a fling ending at 900 px gives round(4.5) = 5 items.
                int minChildPos = Math.min(helper.getDecoratedStart(minChildView), helper.getDecoratedStart(maxChildView));
                int maxChildPos = Math.max(helper.getDecoratedEnd(minChildView), helper.getDecoratedEnd(maxChildView));
                int space = maxChildPos - minChildPos;
                if (space != 0) {
                    distancePerChild = 1.0f * space / (maxChildPosition - minChildPosition + 1);
                }
            }
        }
        // A size of zero or less gives no jump, rather than a count of the wrong sign or an
        // infinite one.
        if (distancePerChild <= 0) {
            return 0;
        }

        final int distance = Math.abs(distances[0]) > Math.abs(distances[1]) ? distances[0] : distances[1];
        return (int) Math.round(distance / distancePerChild);
    }

    /**
     * Returns the child whose centre is closest to the container's centre, measured as in
     * distanceToCenter. On a tie the earlier child wins, because only a strictly smaller distance
     * replaces it.
     */
    public final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        final int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        View closestChild = null;
        final int center;
        if (layoutManager.getClipToPadding()) {
            center = helper.getStartAfterPadding() + helper.getTotalSpace() / 2;
        } else {
            center = helper.getEnd() / 2;
        }
        int absClosest = Integer.MAX_VALUE;

        for (int i = 0; i < childCount; i++) {
            final View child = layoutManager.getChildAt(i);
            int childCenter = helper.getDecoratedStart(child) + (helper.getDecoratedMeasurement(child) / 2);
            int absDistance = Math.abs(childCenter - center);

            if (absDistance < absClosest) {
                absClosest = absDistance;
                closestChild = child;
            }
        }
        return closestChild;
    }

    /**
     * Walks the children in index order. It stops at the first child whose left edge is at 0 or
     * more, or whose right edge is at least as far past 0 as its negative left is before 0.
     * Example: left -40 with right 60 stops the walk, while left -80 with right 20 moves on to the
     * next child.
     */
    public final View findFirstVisibleChild(RecyclerView.LayoutManager layoutManager) {
        final int childCount = layoutManager.getChildCount();
        if (childCount == 0) {
            return null;
        }

        // Falls back to the last child when none is visible enough
        View firstChild = null;
        for (int i = 0; i < childCount; i++) {
            firstChild = layoutManager.getChildAt(i);
            if (firstChild != null) {
                if (firstChild.getLeft() >= 0 || firstChild.getRight() >= Math.abs(firstChild.getLeft())) {
                    break;
                }
            }
        }

        return firstChild;
    }
}
