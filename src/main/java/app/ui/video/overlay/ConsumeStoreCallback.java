/*
 * Handles the end of the store consume step in the charge flow. The consume result is only logged:
 * whether it succeeded or failed, processNextStep moves on, so a failed consume does not stop the
 * flow.
 */
package app.ui.video.overlay;

import app.account.DebugLog;
import app.billing2.BillingHelper;
import app.billing2.iab.IabResult;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet.YellChargeView;

public class ConsumeStoreCallback implements BillingHelper.ConsumeListener {
    public final YellChargeView view;

    public ConsumeStoreCallback(YellChargeView yellChargeView) {
        this.view = yellChargeView;
    }

    @Override // app.billing.BillingHelper.ConsumeListener
    public void onConsumeFinished(IabResult purchaseError) {
        DebugLog.trace("YellChargeView", "consumeStore onConsumeFinished: " + purchaseError);
        DebugLog.reset();
        this.view.processNextStep();
    }
}
