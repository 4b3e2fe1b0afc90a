/*
 * Adapts a swipe-to-refresh event to a callback that receives a position fixed at construction.
 * For example, a listener built with position 0 calls onItemRefresh(0) on each refresh.
 */
package app.ui.profile.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final int position;

    public final RefreshCallback callback;

    public RefreshListener(RefreshCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onRefresh() {
        callback.onItemRefresh(position);
    }

    public interface RefreshCallback {

        void onItemRefresh(int position);
    }
}
