/*
 * Runs after a reload request and advances the premium step queue whether the request succeeded or
 * failed.
 */
package ui.premium;

import app.callback.AsyncCallback;
import app.account.DebugLog;

import kotlin.Unit;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.ui.premium.PremiumAppealActivity;

public class ReloadCallback extends AsyncCallback {
    public final PremiumAppealActivity activity;
    public ReloadCallback(PremiumAppealActivity activity, Unit... dummy) {
        super(dummy);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException error) {
        // A failure is only written to the log file; nothing is shown to the user.
        DebugLog.logFile("PremiumAppealActivity", error.toString());

        // エラーでも次へ進む
        activity.runNextStep();
    }

    @Override
    public void onSuccess(Object response) {
        activity.runNextStep();
    }
}
