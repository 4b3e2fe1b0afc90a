/*
 * Builds the charge view's product list from the store inventory query, then moves to the next
 * step. Each server product that has points is matched to store details by its product key. A
 * matched product gets the store price and details, and only public matched products become rows.
 */
package app.ui.video.overlay;

import app.account.DebugLog;
import app.billing2.BillingHelper;
import app.billing2.iab.InventoryResult;
import app.billing2.iab.Purchase2;
import app.legacy.billing.model.SkuDetails2;
import app.legacy.observer.AppContext;
import app.strings.StringHelper;

import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingProductItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingProductListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet.YellChargeView;

public class ProductsCallback implements BillingHelper.BillingProductsListener {
    public final YellChargeView holder;
    public final BillingProductListItem listItem;

    public ProductsCallback(YellChargeView holder2, BillingProductListItem billingProductListItem) {
        this.holder = holder2;
        this.listItem = billingProductListItem;
    }

    @Override // app.billing.BillingHelper.BillingProductsListener
    public void onQueryError(Exception exc) {
        // A query exception shows a generic message and does not advance the queue.
        this.holder.showError(AppContext.getString(R.string.message_error_unknown));
    }

    @Override // app.billing.BillingHelper.BillingProductsListener
    public void onQueryFinished(boolean z, InventoryResult result) {
        DebugLog.trace("YellChargeView", "getProducts queryInventoryAsync: " + result);
        // The list is replaced before the null check, so a null result leaves an empty list while
        // the flow still advances.
        this.holder.productList = new ArrayList<>();
        if (result != null) {
            for (BillingProductItem billingProductItem : this.listItem.getItems()) {
                // Products without points are skipped entirely; they get no price or details.
                if (billingProductItem.getPoint() != null) {
                    String googleProductKey = billingProductItem.getGoogleProductKey();
                    SkuDetails2 skuDetails = result.skuDetailsMap.get(googleProductKey);
                    // The purchase is looked up here only for the log lines below.
                    Purchase2 purchase = result.getPurchase(billingProductItem.getGoogleProductKey());
                    DebugLog.trace("YellChargeView", "getProducts queryInventoryAsync -------------");
                    DebugLog.trace("YellChargeView", StringHelper.newBuilderFrom("getProducts queryInventoryAsync productKey").append(billingProductItem.getGoogleProductKey()).toString());
                    DebugLog.trace("YellChargeView", "getProducts queryInventoryAsync skuDetails: " + skuDetails);
                    DebugLog.trace("YellChargeView", "getProducts queryInventoryAsync purchase: " + purchase);
                    // A product the store does not know stays out of the list even if it is
                    // public. A non-public product still gets its price and details set, but is
                    // not shown.
                    if (skuDetails != null) {
                        billingProductItem.setGooglePrice(skuDetails.price);
                        billingProductItem.setSkuDetails(skuDetails);
                        if (billingProductItem.isPublic()) {
                            // Each listed product is wrapped in a row of type 3.
                            this.holder.productList.add(new YellChargeView.ProductViewHolder.ProductRow(3, billingProductItem));
                        }
                    }
                }
            }
        }
        this.holder.processNextStep();
    }
}
