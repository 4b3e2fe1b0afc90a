/*
 * Receives the store purchase result. On success it stores the returned purchase on the activity,
 * sets pending so later steps know a store purchase happened, and runs the next step. Failure and
 * cancellation both end the flow through finishFlow.
 */
package ui.premium;

import app.billing2.iab.IabResult;
import app.billing2.BillingHelper;
import app.billing2.iab.Purchase2;
import app.account.DebugLog;

import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;

public class PurchaseStoreListener implements BillingHelper.PurchaseListener {

    public final PremiumAppealActivity activity;

    public PurchaseStoreListener(PremiumAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPurchaseSucceeded(Purchase2 purchase) {
        DebugLog.trace("PremiumAppealActivity", "purchaseStore.onPurchaseFinished: " + activity.purchase);
        // Read by PurchaseServerCallback, which only tracks a session end when it is true.
        activity.pending = true;
        // ここで購入した時の Purchase が返る
        activity.purchase = purchase;
        activity.runNextStep();
    }

    @Override
    public void onPurchaseFailed(IabResult error) {
        DebugLog.trace("PremiumAppealActivity", "onPurchaseError: " + error);
        // Failure and cancellation end the flow alike; the IabResult is only logged.
        activity.finishFlow();
    }

    @Override
    public void onPurchaseCancelled() {
        DebugLog.trace("PremiumAppealActivity", "onPurchaseCancelled");
        activity.finishFlow();
    }
}
