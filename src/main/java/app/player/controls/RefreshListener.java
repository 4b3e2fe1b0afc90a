/*
 * Swipe-to-refresh listener that asks the host binding's web view model to refresh.
 */
package app.player.controls;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.StateProvider;
import ui.webview.WebViewBinding;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final WebNavigationListener host;

    public RefreshListener(WebNavigationListener host, int sourceId) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // The host must be a WebViewBinding; its webViewModel is read on every refresh, so a model
        // bound later is picked up, and a null model skips the call.
        StateProvider provider = ((WebViewBinding) host).webViewModel;
        if (provider != null) {
            provider.refresh();
        }
    }

    public interface WebNavigationListener {
    }
}
