/*
 * Handles taps on the user action dialog shown on UserDetailActivity. Depending on the tapped
 * item, it reports the user, adds or removes them from the blacklist, or opens a messenger.
 * Blacklist changes report back through the activity's blackListCallback.
 */
package app.legacy.ui.channel;

import android.content.DialogInterface;

import app.account.MessengerLauncher;
import app.api.controller.ApiClient;
import app.api.controller.ApiService;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.observer.CoroutineUtils;

import java.util.HashMap;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

public class ActionDialogListener implements DialogInterface.OnClickListener {
    public final UserDetailActivity activity;

    public ActionDialogListener(UserDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The value is the tapped item's index: 0 reports, 1 adds to the blacklist, 2 removes from
        // it, and 3 opens the messenger. Any other value does nothing.
        switch (which) {
            case 0:
                // When VideoPrefs.isAutoPlayEnabled() is false, the login screen is started for a
                // result and no report is sent. Otherwise a confirmation dialog comes first.
                if (!VideoPrefs.isAutoPlayEnabled()) {
                    LoginActivity.startForResult(this.activity);
                } else {
                    CoroutineUtils.showConfirmDialog(this.activity, R.string.message_inappropriate_user_dialog, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UserDetailActivity activity = ActionDialogListener.this.activity;
                            ApiClient api = new ApiService(activity);
                            long id = ActionDialogListener.this.activity.user.getUserId();
                            ReportCallback callback = new ReportCallback(activity);
                            // The report endpoint is appended to ServiceUrls.viewAppUrl. The
                            // reported user's id is sent as a decimal string under recxuser_id,
                            // and ReportCallback shows the outcome on the activity.
                            String url = new StringBuilder().append(ServiceUrls.viewAppUrl).append("api/v3/user/report").toString();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("recxuser_id", Long.toString(id));
                            api.execute(api.buildRequest(2, url, params, callback));
                        }
                    });
                }
                break;
            case 1:
                this.activity.blackListController.addToBlacklist(null, this.activity.user, this.activity.blackListCallback);
                break;
            case 2:
                this.activity.blackListController.removeFromBlacklist(null, this.activity.user, this.activity.blackListCallback);
                break;
            case 3:
                MessengerLauncher.openMessenger(this.activity, activity.user.getUserId());
        }

    }
}
