/*
 * Adapts SwipeRefreshLayout's refresh gesture to a Callback: each onRefresh calls onRequest with
 * the fixed value 1, and no other state is held.
 */
package e.a.a.a.a.g.i.refresh;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Callback callback;

    // The int argument is accepted but not used.
    public RefreshListener(Callback callback, int ignored) {
        this.callback = callback;
    }

    @Override
    public void onRefresh() {
        this.callback.onRequest(1);
    }

    public interface Callback {
        void onRequest(int value);
    }
}
