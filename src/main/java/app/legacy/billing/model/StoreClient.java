package app.legacy.billing.model;

import android.app.Activity;

import app.billing2.iab.BillingClient;

/**
 * The store's purchase flow.
 */
public interface StoreClient {

    /**
     * Starts the store's purchase screen for sku; the result comes back to the activity with
     * requestCode and is reported to listener. extraData travels with the purchase.
     */
    void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
                            BillingClient.IabPurchaseListener listener, String extraData);
}
