/*
 * Reads the store inventory for the product chosen earlier, taking the purchase and SKU details
 * keyed by productItem's Google product key, then advances the step queue. During a restore
 * (requestCount 2), a missing purchase stops the flow with a not-purchased message. A failed query
 * or null inventory shows an unknown error.
 */
package ui.premium;

import app.billing2.iab.InventoryResult;
import app.billing2.BillingHelper;
import app.account.DebugLog;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;

public class QueryInventoryListener implements BillingHelper.BillingProductsListener {

    public final PremiumAppealActivity activity;

    public QueryInventoryListener(PremiumAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onQueryError(Exception e) {
        // The exception's message is shown, and the flow does not advance.
        activity.onTitleChanged(e.getMessage());
    }

    @Override
    public void onQueryFinished(boolean success, InventoryResult inventory) {
        DebugLog.trace("PremiumAppealActivity", "queryInventory.onQueryInventoryFinished isSuccess:" + success);
        if (success) {
            if (inventory != null) {
                // GetProductCallback must have set productItem before this runs, since its key is
                // dereferenced here. purchase and skuDetails become null when the inventory has no
                // entry for that key.
                activity.purchase = inventory.getPurchase(activity.productItem.getGoogleProductKey());
                activity.skuDetails = inventory.skuDetailsMap.get(activity.productItem.getGoogleProductKey());
                // In purchase and cancel flows, a null purchase still advances.
                if (activity.purchase == null && activity.requestCount == 2) {
                    // 復元時だけ購入済みじゃない場合のメッセージを表示する
                    activity.onTitleChanged(activity.getString(R.string.message_error_not_purchase_yet));
                } else {
                    DebugLog.trace("PremiumAppealActivity", "queryInventory.onQueryInventoryFinished purchase:" + activity.purchase);
                    DebugLog.trace("PremiumAppealActivity", "queryInventory.onQueryInventoryFinished skuDetails:" + activity.skuDetails);
                    activity.runNextStep();
                }
            } else {
                activity.showMessageKey(R.string.message_error_unknown);
            }
        } else {
            activity.showMessageKey(R.string.message_error_unknown);
        }
    }

}
