/*
 * Handles the server's answer to a purchase or restore. An error item in the reply is shown and
 * stops the flow. Otherwise the user is marked premium locally, the next step runs, a success
 * event is sent for either purchase or restore, and a session end is tracked only when pending
 * shows a store purchase. A null reply shows an unknown error, and request errors are shown.
 */
package ui.premium;

import app.callback.AsyncCallback;
import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.account.ImageUtil;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingPurchaseItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingPurchaseListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PremiumItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;

public class PurchaseServerCallback extends AsyncCallback {
    public final PremiumAppealActivity activity;
    public PurchaseServerCallback(PremiumAppealActivity activity, BillingPurchaseListItem ... dummy) {
        super(dummy);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        activity.showError(error);
    }

    @Override
    public void onSuccess(Object o) {
        BillingPurchaseListItem response = (BillingPurchaseListItem) o;
        DebugLog.trace("PremiumAppealActivity", "purchaseServer.onResponse: " + response);
        if (response != null) {
            // Any error entry in the reply takes precedence over success.
            BillingPurchaseItem item = response.getErrorPurchaseItem();
            // エラーがある場合は画面表示
            if (item != null) {
                activity.onTitleChanged(item.getMessage());
            } else {
                // The premium state applied here is built from fixed values, not read from the
                // reply.
                PremiumItem premium = new PremiumItem();
                premium.setChargeType(5);
                // サーバーで処理が成功したので、プレミアムにする
                premium.setIsPremium(true);
                // The next step runs before the analytics: requestCount 1 counts as a purchase,
                // and any other value, such as 2, counts as a restore.
                ImageUtil.applyPremiumStatus(premium, activity);

                // 成功したので次へ
                activity.runNextStep();

                // プレミアム契約成功
                if (activity.requestCount == 1) {
                    // プレミアム契約の購入
                    AnalyticsUtil.sendEvent("premium_purchase_succeed", null);
                } else {
                    // プレミアム契約の復元
                    AnalyticsUtil.sendEvent("premium_restore_succeed", null);
                }

                // pending is set true by PurchaseStoreListener and reset by
                // CancelPremiumClickListener.
                if (activity.pending) {
                    // ストアで購入した場合のみ送信する
                    AnalyticsUtil.analytics.getValue().trackSessionEnd();
                }
            }
        } else {
            activity.showMessageKey(R.string.message_error_unknown);
        }
    }
}
