/*
 * Handles the server reply to a premium cancellation inside PremiumAppealActivity's step queue. On
 * success it records the user locally as non-premium through ImageUtil.applyPremiumStatus and runs
 * the next step; on error it shows the error and does not advance.
 */
package ui.premium;

import app.callback.AsyncCallback;
import app.account.DebugLog;
import app.account.ImageUtil;

import kotlin.Unit;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PremiumItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;

public class CancelPremiumCallback extends AsyncCallback {
    public final PremiumAppealActivity activity;
    /**
     * The varargs array is passed straight to AsyncCallback's constructor.
     */
    public CancelPremiumCallback(PremiumAppealActivity activity, Unit... dummy) {
        super(dummy);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        activity.showError(error);

    }

    @Override
    public void onSuccess(Object response) {
        DebugLog.trace("PremiumAppealActivity", "cancelPremium.onResponse: " + response);

        // OKの場合だけ以降の処理に進む
        PremiumItem premium = new PremiumItem();
        // The PremiumItem is built locally with premium set to false; the response itself is only
        // logged.
        premium.setIsPremium(false);
        ImageUtil.applyPremiumStatus(premium, activity);

        activity.runNextStep();
    }
}
