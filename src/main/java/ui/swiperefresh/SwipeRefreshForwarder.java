/*
 * Forwards a SwipeRefreshLayout pull-to-refresh to a PositionCallback, reporting the fixed index 1
 * on every refresh.
 */
package ui.swiperefresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshForwarder implements SwipeRefreshLayout.OnRefreshListener {
    public final PositionCallback callback;

    public interface PositionCallback {
        void onPositionSelected(int index);
    }

    public SwipeRefreshForwarder(PositionCallback callback2, int position) {
        this.callback = callback2;
    }

    @Override
    public void onRefresh() {
        callback.onPositionSelected(1);
    }
}
