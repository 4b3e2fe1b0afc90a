/*
 * Records the outcome of store billing setup in the shared BillingHelper: its state, its error
 * message and whether its client is kept. It then tells the init listener whether setup succeeded.
 */
package app.billing2;

import app.legacy.observer.AppContext;
import app.account.DebugLog;
import app.billing2.iab.BillingClient;
import app.billing2.iab.IabResult;

import jp.co.bravolix.openrecviewapp.R;

public class BillingSetupListener implements BillingClient.IabSetupListener {

    public final BillingHelper billing;
    public final BillingHelper.BillingInitListener listener;

    public BillingSetupListener(BillingHelper billing, BillingHelper.BillingInitListener listener) {
        this.billing = billing;
        this.listener = listener;
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        // 3: billing service unavailable on this device
        if (result.response == 3) {
            // Dropping the client makes later purchase, query and consume calls fail at once,
            // since each one checks for a null client.
            billing.iabHelper = null;
            billing.state = BillingHelper.BillingState.INIT_ERROR_BILLING_UNAVAILABLE;
            billing.errorMessage = AppContext.getString2(R.string.message_error_billing_unavailable);
        } else if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            billing.iabHelper = null;
            billing.state = BillingHelper.BillingState.INIT_ERROR;
            billing.errorMessage = AppContext.getString2(R.string.message_error_unknown);
        } else {
            billing.state = BillingHelper.BillingState.INIT_COMPLETED;
            billing.errorMessage = null;
        }
        DebugLog.trace("BillingHelper", "setup.onIabSetupFinished: " + result);
        // Both failure branches report false, so callers can only tell an unavailable device from
        // other errors by checking state.
        if (listener != null)
            listener.onInitFinished(result.isSuccess());
    }
}
