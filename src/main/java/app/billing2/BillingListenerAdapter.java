/*
 * Wraps a ConsumeListener as the client's request listener; the helper argument is not kept.
 */
package app.billing2;

import app.billing2.iab.BillingClient;

public class BillingListenerAdapter implements BillingClient.IabRequestListener {

    public final BillingHelper.ConsumeListener listener;

    public BillingListenerAdapter(BillingHelper billingHelper, BillingHelper.ConsumeListener listener) {
        this.listener = listener;
    }
}
