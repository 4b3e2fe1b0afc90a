/*
 * Turns the result of a finished store purchase into one of three PurchaseListener calls: success,
 * cancel for -1005, or failure for anything else. It first clears the helper's purchaseInProgress
 * flag, so purchase accepts a new request even when no listener is set.
 */
package app.billing2;

import app.account.DebugLog;
import app.billing2.iab.BillingClient;
import app.billing2.iab.IabResult;
import app.billing2.iab.Purchase2;

public class BillingCallback implements BillingClient.IabPurchaseListener {

    public final BillingHelper billing;
    public final BillingHelper.PurchaseListener listener;

    public BillingCallback(BillingHelper billing, BillingHelper.PurchaseListener listener) {
        this.billing = billing;
        this.listener = listener;
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase2 purchase) {
        DebugLog.trace("BillingHelper", "Purchase.onIabPurchaseFinished: " + result + " purchase: " + purchase);

        billing.purchaseInProgress = false;

        if (listener != null) {
            if (result.isSuccess()) {
                listener.onPurchaseSucceeded(purchase);
            } else if (result.response == -1005) {
                // -1005: the user canceled the purchase
                listener.onPurchaseCancelled();
            } else {
                listener.onPurchaseFailed(result);
            }
        }
    }
}
