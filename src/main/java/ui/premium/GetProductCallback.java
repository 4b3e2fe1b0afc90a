/*
 * Stores the first billing product from the reply on the activity and advances the step queue, but
 * only if an earlier check step has already recorded a premium status; otherwise it shows an
 * unknown error. Request errors are shown without advancing.
 */
package ui.premium;

import app.callback.AsyncCallback;
import app.account.DebugLog;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingProductListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;

public class GetProductCallback extends AsyncCallback {
    public final PremiumAppealActivity activity;

    public GetProductCallback(PremiumAppealActivity activity, BillingProductListItem... dummy) {
        super(dummy);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        activity.showError(error);
    }

    @Override
    public void onSuccess(Object o) {
        BillingProductListItem response = (BillingProductListItem) o;
        DebugLog.trace("PremiumAppealActivity", "getProduct.onResponse: " + response);
        if (response != null) {
            // With a null reply, productItem keeps its earlier value, and QueryInventoryListener
            // later reads the product key from it.
            activity.productItem = response.getFirstProductItem();
        }
        // Depends on CheckPremiumCallback having run first and set premiumStatus.
        if (activity.premiumStatus != null) {
            activity.runNextStep();
        } else {
            activity.showMessageKey(R.string.message_error_unknown);
        }
    }
}
