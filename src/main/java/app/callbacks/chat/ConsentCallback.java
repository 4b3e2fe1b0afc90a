/*
 * Finishes a consent submission for AgeVerificationActivity. Both outcomes hide the loading view.
 * An error goes to the activity's error display. Success ignores the returned list and moves the
 * screen to the confirmed age verification panel.
 */
package app.callbacks.chat;

import android.view.View;

import app.account.ViewUtil;
import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ConsentListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.AgeVerificationActivity;

public class ConsentCallback extends AsyncCallback {
    public final AgeVerificationActivity activity;

    public ConsentCallback(AgeVerificationActivity activity, ConsentListItem... args) {
        super(args);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException e) {
        ViewUtil.setVisible(activity.loading, false);
        activity.showError(e);
    }

    @Override
    public void onSuccess(Object obj) {
        ConsentListItem consentListItem = (ConsentListItem) obj;
        ViewUtil.setVisible(activity.loading, false);
        // Every panel is hidden before the confirmed panel is shown, so no earlier panel stays on
        // screen with it.
        activity.hideAllPanels();
        activity.confirmedAgeVerification.setVisibility(View.VISIBLE);
    }
}
