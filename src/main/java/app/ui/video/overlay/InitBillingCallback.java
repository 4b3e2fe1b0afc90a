/*
 * Runs the billing init step of the charge flow. On success it moves to the next queued step. On
 * failure it shows BillingHelper's error message and does not advance, so the remaining steps stay
 * queued.
 */
package app.ui.video.overlay;

import app.billing2.BillingHelper;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet.YellChargeView;

public class InitBillingCallback implements BillingHelper.BillingInitListener {
    public final YellChargeView view;

    public InitBillingCallback(YellChargeView yellChargeView) {
        this.view = yellChargeView;
    }

    @Override // app.billing.BillingHelper.BillingInitListener
    public void onInitFinished(boolean z) {
        StringHelper.logBooleanConcat("initBilling.onInitCompleted isSuccess:", z, "YellChargeView");
        if (z) {
            this.view.processNextStep();
        } else {
            this.view.showError(BillingHelper.getInstance().errorMessage);
        }
    }
}
