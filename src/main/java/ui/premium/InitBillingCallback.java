/*
 * Runs the next premium step once billing setup reports success. On failure it shows
 * BillingHelper's error message through onTitleChanged and does not advance.
 */
package ui.premium;

import app.billing2.BillingHelper;
import app.account.DebugLog;

import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;

public class InitBillingCallback implements BillingHelper.BillingInitListener {

    public final PremiumAppealActivity activity;

    public InitBillingCallback(PremiumAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitFinished(boolean success) {
        DebugLog.trace("PremiumAppealActivity", "initBilling.onInitCompleted isSuccess:" + success);
        if (success) {
            activity.runNextStep();
        } else {
            activity.onTitleChanged(BillingHelper.getInstance().errorMessage);
        }
    }
}
