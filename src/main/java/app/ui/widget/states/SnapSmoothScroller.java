/*
 * The smooth scroller that SnapFlingListener.onFling starts. Once the target item is laid out, it
 * replaces the default alignment with the snap offsets from calculateDistance and the shared
 * decelerating interpolator.
 */
package app.ui.widget.states;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SnapSmoothScroller extends LinearSmoothScroller {

    public final SnapFlingListener snapHelper;

    public SnapSmoothScroller(SnapFlingListener snapHelper, Context context) {
        super(context);
        this.snapHelper = snapHelper;
    }

    @Override
    public float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Milliseconds per pixel. At 400 dpi this is 0.25 ms, so 1000 px of linear scrolling takes
        // about 250 ms before the deceleration time is derived from it.
        return 100f / displayMetrics.densityDpi;
    }

    @Override
    public void onTargetFound(View targetView, RecyclerView.State state, RecyclerView.SmoothScroller.Action action) {
        final RecyclerView recyclerView = snapHelper.recyclerView;
        if (recyclerView == null) {
            return;
        }
        // スナップするレイアウトへのスクロールを取得する
        final int[] snapDistances = snapHelper.calculateDistance(recyclerView.getLayoutManager(), targetView);
        final int dx = snapDistances[0];
        final int dy = snapDistances[1];
        // The timing uses the longer axis. A time of zero, for example when no distance is left,
        // leaves the action unchanged.
        final int time = calculateTimeForDeceleration(Math.max(Math.abs(dx), Math.abs(dy)));
        if (time > 0) {
            action.update(dx, dy, time, snapHelper.interpolator);
        }
    }
}
