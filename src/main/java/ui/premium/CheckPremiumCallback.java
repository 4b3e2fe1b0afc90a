/*
 * Checks a premium status reply against the goal of the current flow, chosen by
 * activity.requestCount. For purchase (1) and restore (2), the flow finishes once the user is
 * premium; for cancel (3), it finishes once the user is not premium; otherwise the next queued
 * step runs. The status is stored on the activity for later steps. A null reply shows an unknown
 * error, and request errors are shown.
 */
package ui.premium;

import app.premium.PremiumStatus;
import app.callback.AsyncCallback;
import app.account.DebugLog;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;

public class CheckPremiumCallback extends AsyncCallback {
    public final PremiumAppealActivity activity;
    public CheckPremiumCallback(PremiumAppealActivity activity, PremiumStatus ... dummy) {
        super(dummy);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        activity.showError(error);

    }

    @Override
    public void onSuccess(Object o) {
        PremiumStatus response = (PremiumStatus) o;
        DebugLog.trace("PremiumAppealActivity", "checkPremium.onResponse: " + response);
        boolean finish = false;
        if (response != null) {
            // Stored before the decision, since GetProductCallback only advances when
            // premiumStatus is non-null.
            activity.premiumStatus = response;
            switch (activity.requestCount) {
                // Any other requestCount leaves finish false, so the flow continues. For example,
                // during a cancel, a Premium reply moves on to the cancel step.
                case 1:
                    // 購入時
                case 2:
                    // 復元時
                    // プレミアムである場合は終了
                    finish = response instanceof PremiumStatus.Premium;
                    break;
                case 3:
                    // キャンセル時
                    // プレミアムを維持している場合は継続
                    finish = !(response instanceof PremiumStatus.Premium);
                    break;
            }

            // 完了なので終了
            if (finish) {
                activity.finishFlow();
            } else {
                // 次の指示を実行
                activity.runNextStep();
            }
        } else {
            // The flow is not advanced here.
            activity.showMessageKey(R.string.message_error_unknown);
        }
    }
}
