/*
 * Starts the cancel flow when the dialog button is pressed. It marks the request as a cancel,
 * clears the pending flag and the step queue, queues the check, cancel and on-change steps in that
 * order, and runs the first one. Later callbacks read requestCount and pending from the same
 * activity.
 */
package ui.premium;

import android.content.DialogInterface;

import app.account.AnalyticsUtil;
import app.account.DebugLog;

import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;

/**
 * <p>PremiumAppealActivityのDialogInterface実装</p>
 *
 * @see PremiumAppealActivity
 */
public final class CancelPremiumClickListener implements DialogInterface.OnClickListener {
    public final PremiumAppealActivity activity;

    public CancelPremiumClickListener(PremiumAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        DebugLog.trace("PremiumAppealActivity", "clickCancelPremium");
        // CheckPremiumCallback treats 3 as the cancel case, continuing only while the user is
        // still premium.
        activity.requestCount = 3;
        AnalyticsUtil.sendEvent("premium_cancel_click", null);

        // pending is set true only by PurchaseStoreListener after a store purchase; this flow
        // makes none, so it is cleared here.
        activity.pending = false;
        // The queue is cleared first so steps left from another flow cannot run after these three.
        activity.stepQueue.clear();
        activity.stepQueue.add(PremiumAppealActivity.Step.STEP_1_CHECK_PREMIUM);
        activity.stepQueue.add(PremiumAppealActivity.Step.STEP_7_CANCEL_PREMIUM);
        activity.stepQueue.add(PremiumAppealActivity.Step.STEP_8_ON_CHANGE_PREMIUM);
        activity.runNextStep();
    }
}
