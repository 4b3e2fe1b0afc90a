/*
 * Fans several receipt verifications into one listener call. Every callback of a run shares the
 * controller's pendingCount, lastError and lock. The controller must therefore set pendingCount to
 * the number of requests before any of them finishes, or the count never lands on zero.
 */
package app.api.controller;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingPurchaseListItem;

/**
 * The result of one point-receipt verification started by {@link PointController#verifyReceipts}.
 * Each result counts down the controller's pendingCount (keeping the last error); the one that
 * brings it to zero reports the whole run to the listener, as a success only when no
 * verification failed.
 */
public class PointReceiptCallback extends AsyncCallback<BillingPurchaseListItem> {

    public final PointController controller;
    public final PointController.PointVerifyListener listener;

    public PointReceiptCallback(PointController controller, PointController.PointVerifyListener listener) {
        super(new BillingPurchaseListItem[0]);
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void onSuccess(BillingPurchaseListItem result) {
        finish(null);
    }

    @Override
    public void onError(FenronorErrorException error) {
        finish(error);
    }

    private void finish(FenronorErrorException error) {
        boolean last;
        FenronorErrorException lastError;
        // The decrement and the reads happen under the controller's lock, so exactly one callback
        // sees zero even when results land on different threads. The listener is called outside
        // the lock.
        synchronized (controller.lock) {
            if (error != null) {
                controller.lastError = error;
            }
            controller.pendingCount--;
            last = controller.pendingCount == 0;
            lastError = controller.lastError;
        }
        if (last && listener != null) {
            // An error from any verification, even an early one, fails the whole run. When several
            // fail, only the last one recorded is reported.
            listener.onVerified(lastError == null, lastError);
        }
    }
}
