/*
 * Receives the reply to the sign-up request sent by SignUpSuccessListener, and both outcomes hide
 * the activity's loading state first. A failure passes a status code and message to the register
 * fragment's field display. A success stores the returned user ID, user key and access token
 * through VideoPrefs, then closes the screen.
 */
package app.account.edit;

import app.legacy.observer.AppContext;
import app.callback.AsyncCallback;
import app.endpoints.VideoPrefs;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ThirdPartyLoginItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.register.RegisterActivity;

public class RegisterCallback extends AsyncCallback {
    public final RegisterActivity activity;

    public RegisterCallback(RegisterActivity activity, ThirdPartyLoginItem... registerItemArr) {
        super(registerItemArr);

        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException fenronorErrorException) {
        activity.showLoading(false);
        // If the response is missing or its status isn't an integer, code 0 and the generic text
        // are shown; if only reading the message fails, the parsed code is kept with the generic
        // text.
        int statusCode = 0;
        String errorMessage = AppContext.getString(R.string.message_error_unknown);
        try {
            statusCode = Integer.valueOf(fenronorErrorException.apiResponse.getStatus());
            errorMessage = fenronorErrorException.apiResponse.getErrorMessage();
        } catch (Exception e) {
            // keep the defaults when the error response can't be read
        }
        this.activity.registerFragment.applyFieldValue(statusCode, errorMessage);
    }

    @Override
    public void onSuccess(Object obj) {
        ThirdPartyLoginItem registerItem = (ThirdPartyLoginItem) obj;

        this.activity.showLoading(false);
        VideoPrefs.saveShortLogin(registerItem.getRecxuserId(), registerItem.getUserKey(), registerItem.getAccessToken());
        // -1 is Activity.RESULT_OK, telling the calling screen that registration succeeded.
        this.activity.setResult(-1);
        this.activity.onBackPressed();
    }
}
