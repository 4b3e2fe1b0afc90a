/*
 * Handles the parental consent check made before buying an item from the charge view. Both
 * outcomes first hide the loading view. An error, or a missing consent item, shows a message. With
 * consent, it records the click event, stores the chosen product, clears any earlier purchase and
 * fills the view's step queue with the purchase flow, then starts that flow. Later steps are moved
 * on by callbacks such as InitBillingCallback, PurchaseStoreCallback and PurchaseServerCallback
 * calling processNextStep. Without consent, it opens the age verification screen instead.
 */
package app.ui.video.overlay;

import android.os.Bundle;

import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.callback.AsyncCallback;
import app.legacy.observer.AppContext;
import app.ranking.RankingType;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingProductItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ConsentItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ConsentListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet.YellChargeView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.AgeVerificationActivity;

public class AgeCheckCallback extends AsyncCallback {
    public final YellChargeView view;
    public final BillingProductItem productItem;

    public AgeCheckCallback(YellChargeView yellChargeView, ConsentListItem[] consentListItemArr, BillingProductItem billingProductItem) {
        super(consentListItemArr);
        this.view = yellChargeView;
        this.productItem = billingProductItem;
    }

    @Override // app.callback.AsyncCallback
    public void onError(FenronorErrorException fenronorErrorException) {
        DebugLog.logFile("YellChargeView", StringHelper.newBuilderFrom("checkAgeVerification error:").append(fenronorErrorException.resolveMessage()).toString());
        // 8 is View.GONE.
        this.view.loadingView.setVisibility(8);
        this.view.showError(fenronorErrorException.resolveMessage());
    }

    @Override // app.callback.AsyncCallback
    public void onSuccess(Object obj) {
        ConsentListItem consentListItem = (ConsentListItem) obj;
        this.view.loadingView.setVisibility(8);
        // A null list and a list without a first item are both treated as an unknown error.
        if (consentListItem == null || consentListItem.getFirstItem() == null) {
            this.view.showError(AppContext.getString(R.string.message_error_unknown));
            return;
        }
        boolean hasParentalConsent = ((ConsentItem) consentListItem.getFirstItem()).isHasParentalConsent();
        StringHelper.logBooleanConcat("checkAgeVerification onResponse:", hasParentalConsent, "YellChargeView");
        if (hasParentalConsent) {
            YellChargeView yellChargeView = this.view;
            BillingProductItem billingProductItem = this.productItem;
            DebugLog.trace("YellChargeView", "purchase");
            int productId = billingProductItem.getProductId();
            Bundle bundle = new Bundle();
            bundle.putInt("product_id", productId);
            AnalyticsUtil.sendEvent("yell_charge_click", bundle);
            // Must be set before the queue runs, because later steps read it from the view; the
            // server step's revenue tracking is one example.
            yellChargeView.billingProductItem = billingProductItem;
            // Cleared so the store step's result replaces any purchase left over from an earlier
            // run.
            yellChargeView.purchase = null;
            // Queue the whole purchase flow, then run its first step
            yellChargeView.stepQueue.clear();
            yellChargeView.stepQueue.add(YellChargeView.Step.INIT_BILLING);
            yellChargeView.stepQueue.add(YellChargeView.Step.GET_MY_POINT_AND_VERIFICATION);
            yellChargeView.stepQueue.add(YellChargeView.Step.PURCHASE_STORE);
            yellChargeView.stepQueue.add(YellChargeView.Step.PURCHASE_SERVER);
            yellChargeView.stepQueue.add(YellChargeView.Step.CONSUME_STORE);
            yellChargeView.stepQueue.add(YellChargeView.Step.GET_MY_POINT);
            yellChargeView.stepQueue.add(YellChargeView.Step.PURCHASE_SUCCESS_DIALOG);
            // processNextStep takes the first queued step, INIT_BILLING. Each later step runs only
            // when a callback calls processNextStep again. Callbacks that only show an error never
            // make that call, so the remaining steps stay queued.
            yellChargeView.processNextStep();
        } else {
            // Without consent no steps are queued; the age verification screen is opened with
            // RankingType.Point.
            AgeVerificationActivity.start(this.view.getActivity(), RankingType.Point);
        }
    }
}
