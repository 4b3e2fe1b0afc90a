/*
 * Receives the result of the store purchase step. Success stores the purchase on the view for
 * later steps and advances the queue. Failure shows the store's message, and a cancel only
 * refreshes the UI; in both cases the remaining steps stay queued.
 */
package app.ui.video.overlay;

import app.account.DebugLog;
import app.billing2.BillingHelper;
import app.billing2.iab.Purchase2;
import app.billing2.iab.IabResult;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet.YellChargeView;

public class PurchaseStoreCallback implements BillingHelper.PurchaseListener {
    public final YellChargeView view;

    public PurchaseStoreCallback(YellChargeView yellChargeView) {
        this.view = yellChargeView;
    }

    @Override // app.billing.BillingHelper.PurchaseListener
    public void onPurchaseSucceeded(Purchase2 purchase2) {
        // This logs view.purchase before it is replaced, so it shows the previous value, null at
        // the start of a run, rather than purchase2.
        DebugLog.trace("YellChargeView", StringHelper.newBuilderFrom("purchaseStore.onPurchaseFinished: ").append(this.view.purchase).toString());
        DebugLog.reset();
        this.view.purchase = purchase2;
        this.view.processNextStep();
    }

    @Override // app.billing.BillingHelper.PurchaseListener
    public void onPurchaseFailed(IabResult purchaseError) {
        DebugLog.trace("YellChargeView", "onPurchaseError: " + purchaseError);
        DebugLog.reset();
        this.view.showError(purchaseError.message);
    }

    @Override // app.billing.BillingHelper.PurchaseListener
    public void onPurchaseCancelled() {
        DebugLog.trace("YellChargeView", "onPurchaseCancelled");
        DebugLog.reset();
        this.view.updateUI();
    }
}
