/*
 * Adapts SwipeRefreshLayout's refresh event to a callback, passing it a tab number on each
 * refresh.
 */
package app.ui.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshHandler implements SwipeRefreshLayout.OnRefreshListener {
    public final RefreshCallback callback;

    public RefreshHandler(RefreshCallback callback, int position) {
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        // Every refresh passes tab 1 to the callback.
        callback.onRefreshRequested(1);
    }

    public interface RefreshCallback {
        void onRefreshRequested(final int tab);
    }
}
