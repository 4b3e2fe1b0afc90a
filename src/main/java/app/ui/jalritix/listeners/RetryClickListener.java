/*
 * Forwards a click on the retry view to refresh() on the host binding's current view model, and
 * does nothing while that model is null.
 */
package app.ui.jalritix.listeners;

import android.view.View;

import app.mobile.client.viewer.feature.billing.databinding.FragmentJalriTixBinding;

import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel;

public final class RetryClickListener implements View.OnClickListener {
    public final Host host;

    /**
     * The index argument is discarded; only the host is kept.
     */
    public RetryClickListener(Host host, int index) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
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
