/*
 * Forwards a swipe-to-refresh gesture to refresh() on the host binding's current view model, and
 * does nothing while that model is null.
 */
package app.ui.jalritix.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.mobile.client.viewer.feature.billing.databinding.FragmentJalriTixBinding;

import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Host host;

    /**
     * The index argument is not stored; only the host is kept.
     */
    public RefreshListener(Host host, int index) {
        this.host = host;
    }

    @Override
    public void onRefresh() {
        // A Host that is not a FragmentJalriTixBinding throws ClassCastException here.
        JalriTixViewModel local = ((FragmentJalriTixBinding) this.host).viewModel;
        boolean isEnabled = local != null;
        if (isEnabled) {
            local.refresh();
        }
    }

    public interface Host {
    }
}
