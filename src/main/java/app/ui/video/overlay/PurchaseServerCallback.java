/*
 * Handles the server side of a store purchase in the charge flow. A request error, a null response
 * or an error item in the response each show a message and stop advancing. Otherwise the queue
 * moves on. When store details are present, revenue is then tracked with the product's total
 * points, price amount, currency, sku and the purchase token given at construction.
 */
package app.ui.video.overlay;

import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.legacy.observer.AppContext;
import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingPurchaseItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingPurchaseListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet.YellChargeView;

public class PurchaseServerCallback extends AsyncCallback {
    public final YellChargeView view;
    public final String purchaseToken;

    public PurchaseServerCallback(YellChargeView yellChargeView, BillingPurchaseListItem[] billingPurchaseListItemArr, String str) {
        super(billingPurchaseListItemArr);
        this.view = yellChargeView;
        this.purchaseToken = str;
    }

    @Override // app.callback.AsyncCallback
    public void onError(FenronorErrorException fenronorErrorException) {
        DebugLog.trace("YellChargeView", "purchaseServer onError: " + fenronorErrorException);
        DebugLog.reset();
        this.view.showError(fenronorErrorException.resolveMessage());
    }

    @Override // app.callback.AsyncCallback
    public void onSuccess(Object obj) {
        BillingPurchaseListItem billingPurchaseListItem = (BillingPurchaseListItem) obj;
        DebugLog.trace("YellChargeView", "purchaseServer onResponse: " + billingPurchaseListItem);
        if (billingPurchaseListItem == null) {
            this.view.showError(AppContext.getString(R.string.message_error_unknown));
            return;
        }
        BillingPurchaseItem errorPurchaseItem = billingPurchaseListItem.getErrorPurchaseItem();
        DebugLog.trace("YellChargeView", "purchaseServer errorItem: " + errorPurchaseItem);
        DebugLog.reset();
        if (errorPurchaseItem != null) {
            // An error item wins over the rest of the response; its own message is shown and the
            // queue stays where it is.
            this.view.showError(errorPurchaseItem.getMessage());
            return;
        }
        // The next step is started before revenue tracking, so tracking does not hold up the flow.
        this.view.processNextStep();
        // ProductsCallback sets the details only for products found in the store inventory;
        // without them, tracking is skipped.
        if (this.view.billingProductItem.getSkuDetails() != null) {
            AnalyticsUtil.analytics.getValue().trackPurchaseRevenue((long) this.view.billingProductItem.getPoint().getTotalPoints(), this.view.billingProductItem.getSkuDetails().getPriceAmount(), this.view.billingProductItem.getSkuDetails().currencyCode, this.view.billingProductItem.getSkuDetails().sku, this.purchaseToken);
        }
    }
}
