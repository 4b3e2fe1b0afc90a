/*
 * Loads the user's point balance through the injected PointBridge and asks the server to verify
 * unconsumed in-app point purchases. verifyReceipts fetches the POINT product list, queries the
 * billing inventory for those products, and starts one verification per purchase found, counting
 * them in pendingCount under lock. When no verification starts, the listener hears success at
 * once; otherwise the listener is handed to each PointReceiptCallback.
 */
package app.api.controller;

import android.app.Activity;

import app.account.DebugLog;
import app.billing2.BillingHelper;
import app.billing2.BillingHelper.BillingState;
import app.billing2.iab.BillingClient;
import app.billing2.iab.InventoryResult;
import app.billing2.iab.Purchase2;
import app.bridge.PointBridge;
import app.bridge.ResultListener;
import app.callback.AsyncCallback;
import app.legacy.observer.CoroutineUtils;
import app.strings.StringHelper;

import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingProductItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingProductListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointListItem;

public class PointController extends ApiClient {

    public final kotlin.Lazy<PointBridge> pointService = org.koin.java.KoinJavaComponent.inject(PointBridge.class);

    /**
     * Number of receipt verifications started by the current verifyReceipts run. This class resets
     * it to 0 at the start of a run and increments it once per purchase found, each time while
     * holding lock.
     */
    public int pendingCount;
    /**
     * Reset to null together with pendingCount at the start of each run.
     */
    public FenronorErrorException lastError;

    /**
     * Monitor guarding pendingCount and lastError wherever this class touches them.
     */
    public Object lock = new Object();

    public PointController() {
    }

    public PointController(Activity activity) {
        super(activity);
    }

    public void loadBalance(final AsyncCallback<PointListItem> callback) {

        DebugLog.trace("PointController", "getMeBalance");

        ResultListener result = toResultListener(callback);

        pointService.getValue()
                .fetchMeBalance(result);
    }

    /**
     *
     * 未消費のポイントレシートがある場合にその検証をサーバーに要求する
     *
     *
     */
    public final void verifyReceipts(final PointVerifyListener listener) {

        DebugLog.trace("PointController", "verificationPointReceipts");

        // Resetting under lock keeps a count from a previous run from carrying into this one.
        synchronized (lock) {
            pendingCount = 0;
            lastError = null;
        }

        ProductRepository pr = new ProductRepository();

        // The product list supplies both the Google product keys to query and the items that
        // purchases are matched against.
        pr.loadProducts("POINT",
                new AsyncCallback(new BillingProductListItem[0]) {

                    @Override
                    public void onSuccess(Object in) {
                        BillingProductListItem result = (BillingProductListItem) in;

                        // Stays false unless at least one purchase is found; a null list, a
                        // missing inventory or no purchases all leave it false.
                        boolean success = false;

                        if (result != null) {

                            List<String> productKeys = result.getProductKeys();

                            DebugLog.trace("PointController", "verificationPointReceipts productKeys: " + productKeys);

                            BillingHelper billingHelper = BillingHelper.getInstance();

                            DebugLog.trace("BillingHelper", "queryInventory in");

                            BillingClient connection = billingHelper.iabHelper;
                            InventoryResult inventory;

                            // The inventory is only queried once the billing helper has a client
                            // and has reached INIT_COMPLETED; a query exception is logged and
                            // treated as no inventory.
                            if (connection != null && billingHelper.state == BillingState.INIT_COMPLETED) {
                                try {
                                    inventory = connection.queryInventory(true, productKeys);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    inventory = null;
                                }
                                StringHelper.logBuilderBoolean(StringHelper.newBuilderFrom("queryInventory out: "),
                                        inventory != null, "BillingHelper");
                            } else {
                                DebugLog.trace("BillingHelper",
                                        StringHelper.newBuilderFrom("queryInventory out error: ")
                                                .append(billingHelper.state).toString());
                                inventory = null;
                            }

                            DebugLog.trace("PointController", "verificationPointReceipts queryInventory: " + inventory);

                            if (inventory != null) {

                                for (BillingProductItem item : result.getItems()) {

                                    // Purchases are looked up by the Google product key, but
                                    // verification is sent with getProductKey() and
                                    // getProductId().
                                    Purchase2 p = inventory.getPurchase(item.getGoogleProductKey());

                                    DebugLog.trace("PointController", "verificationPointReceipts getPurchase: " + p);

                                    if (p != null) {
                                        success = true;

                                        synchronized (lock) {
                                            // Counted before the verification starts, so the count
                                            // covers every request begun in this loop.
                                            pendingCount++;
                                        }

                                        ProductRepository priceRepository =
                                                new ProductRepository(getHostActivity());

                                        // The purchase JSON is encoded by
                                        // CoroutineUtils.encodePurchaseData and sent with its
                                        // signature. Each request gets its own repository bound to
                                        // the host activity and its own PointReceiptCallback that
                                        // shares this controller and listener.
                                        priceRepository.verifyPurchase(
                                                CoroutineUtils.encodePurchaseData(p.originalJson),
                                                p.signature,
                                                item.getProductKey(), String.valueOf(item.getProductId()), p,
                                                new PointReceiptCallback(PointController.this, listener));
                                    }
                                }
                            }
                        }

                        // Only the no-purchase case calls the listener here, reporting success
                        // with no error; when verifications have started, this method leaves the
                        // listener call to them.
                        if (!success) {
                            if (listener != null) listener.onVerified(true, null);
                        }
                    }

                    @Override
                    public void onError(FenronorErrorException error) {

                        DebugLog.trace("PointController", "verificationPointReceipts onError: " + error);

                        // A failed product list load reports failure with its error, so
                        // loadBalanceAndVerification still goes on to load the balance.
                        if (listener != null) listener.onVerified(false, error);
                    }
                });
    }

    /**
     * Has the unconsumed point receipts verified first (verifyReceipts), then loads the balance,
     * so points bought but not yet credited are counted; the balance is loaded whatever the
     * verification's outcome.
     */
    public void loadBalanceAndVerification(final AsyncCallback<PointListItem> callback) {
        verifyReceipts(new PointVerifyListener() {
            @Override
            public void onVerified(boolean isSuccess, FenronorErrorException lastError) {
                loadBalance(callback);
            }
        });
    }

    public interface PointVerifyListener {
        void onVerified(boolean isSuccess, FenronorErrorException lastError);
    }

}
