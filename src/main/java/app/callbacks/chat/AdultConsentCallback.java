/*
 * Handles the answer to an adult-consent query for AgeVerificationActivity. Either way it first
 * hides the loading view. On an error it passes the exception to the activity's error display. On
 * success it looks only at the first consent item and chooses which panel to show.
 */
package app.callbacks.chat;

import android.view.View;

import app.account.ViewUtil;
import app.callback.AsyncCallback;
import app.legacy.observer.AppContext;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ConsentItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ConsentListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.AgeVerificationActivity;

public class AdultConsentCallback extends AsyncCallback {
    public final AgeVerificationActivity activity;

    public AdultConsentCallback(AgeVerificationActivity activity, ConsentListItem... args) {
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
        ConsentListItem item = (ConsentListItem) obj;
        ViewUtil.setVisible(activity.loading, false);
        // A null list or an empty first item cannot be judged, so the activity title is set to the
        // unknown-error string instead.
        if (item != null && item.getFirstItem() != null) {
            // An adult consent goes straight to the confirmed panel; otherwise the consent form
            // panel is shown so the user can confirm. Both branches hide all panels first so only
            // the chosen one is made visible.
            if (((ConsentItem) item.getFirstItem()).isAdult()) {
                activity.hideAllPanels();
                activity.confirmedAgeVerification.setVisibility(View.VISIBLE);
                return;
            }
            activity.hideAllPanels();
            activity.confirmConsentParent.setVisibility(View.VISIBLE);
            return;
        }
        activity.onTitleChanged(AppContext.getString(R.string.message_error_unknown));
    }
}
