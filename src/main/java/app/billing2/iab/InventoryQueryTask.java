/*
 * Runs one store inventory query on whatever thread executes it and hands the outcome to the
 * listener on the handler's thread. The constructor fixes every input, and run() reads each of
 * them once. When the query fails, the listener gets the QueryFailure's result and a null
 * inventory. When it succeeds, the listener gets a result with code 0 and the inventory.
 */
package app.billing2.iab;

import android.os.Handler;

import java.util.List;

/**
 * Background inventory query: runs the client's blocking query, ends the client's async
 * operation and posts the result to listener on handler.
 */
public class InventoryQueryTask implements Runnable {

    public final BillingClient client;
    public final boolean querySkuDetails;
    public final List<String> moreSkus;
    public final BillingClient.QueryInventoryListener listener;
    public final Handler handler;

    public InventoryQueryTask(BillingClient client, boolean querySkuDetails, List<String> moreSkus,
                              BillingClient.QueryInventoryListener listener, Handler handler) {
        this.client = client;
        this.querySkuDetails = querySkuDetails;
        this.moreSkus = moreSkus;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        // This default, code 0, is replaced only when queryInventory throws QueryFailure.
        IabResult result = new IabResult(0, "Inventory refresh successful.");
        InventoryResult inventory = null;
        try {
            inventory = client.queryInventory(querySkuDetails, moreSkus);
        } catch (BillingClient.QueryFailure e) {
            result = e.result;
        }
        // Either outcome of the query reaches this line, so the client's async operation is ended
        // before anything is posted.
        client.endAsync();

        // These copies are final so that the posted lambda can capture them.
        final IabResult finalResult = result;
        final InventoryResult finalInventory = inventory;
        // The check runs on the worker thread before posting. A disposed client or a missing
        // listener means the result is dropped.
        if (!client.disposed && listener != null) {
            handler.post(() -> listener.onQueryInventoryFinished(finalResult, finalInventory));
        }
    }
}
