/*
 * Adapts SwipeRefreshLayout's refresh callback to IndexSelectListener. The int is fixed at
 * construction.
 */
package app.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Refresh callback of a binding: forwards each pull-to-refresh to the binding's listener together
 * with the id it was made for.
 */
public final class SelectListenerForwarder implements SwipeRefreshLayout.OnRefreshListener {
    private final IndexSelectListener listener;
    private final int index;

    public SelectListenerForwarder(IndexSelectListener listener, int index) {
        this.listener = listener;
        this.index = index;
    }

    @Override
    public void onRefresh() {
        // The same stored index is sent on every refresh.
        listener.onIndexSelected(index);
    }

    public interface IndexSelectListener {
        void onIndexSelected(int index);
    }
}
