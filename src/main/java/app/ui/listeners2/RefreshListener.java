/*
 * Swipe-to-refresh listener that asks the host binding's view model to refresh.
 */
package app.ui.listeners2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.movie.recommend.MovieRecommendViewModel;
import app.ui.binding3.StampListBinding;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public interface Host {

    }

    public final Host host;

    public RefreshListener(Host host, int mark) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // host must be a StampListBinding or the cast throws ClassCastException; with no viewModel
        // set, the pull does nothing.
        MovieRecommendViewModel viewModel = ((StampListBinding) host).viewModel;
        if (viewModel == null) return;
        viewModel.refresh();
    }
}
