/*
 * Caps the position that SnapHelper picks for a fling and records in a public flag that the cap
 * was applied. The caller sets the two limits.
 */
package app.legacy.navigation.helpers;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.widget.states.SnapHelper;

/**
 * Snap helper for horizontal rows whose flings may not jump past a given position: with
 * maxJumpPosition set, a fling stops at maxJumpPosition + jumpOffset, and jumpLimitReached tells
 * that it did.
 */
public class FlingSnapHelper extends SnapHelper {
    public boolean jumpLimitReached;
    public int jumpOffset;
    public int maxJumpPosition;

    @Override
    protected int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        int target = super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
        int limit = maxJumpPosition + jumpOffset;
        // A maxJumpPosition of 0 or less turns the cap off, and NO_POSITION passes through.
        // Example: maxJumpPosition 5 with jumpOffset 2 caps a fling aimed at 9 to 7 and sets
        // jumpLimitReached. Nothing in this class clears the flag.
        if (target != RecyclerView.NO_POSITION && maxJumpPosition > 0 && target > limit) {
            jumpLimitReached = true;
            return limit;
        }
        return target;
    }
}
