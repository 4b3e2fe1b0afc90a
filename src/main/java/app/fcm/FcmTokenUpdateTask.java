/*
 * Callback for an FCM push token update request that saves the token locally only after the server
 * reports success. The token is fixed at construction; success writes it to AppPreferences, and
 * errors are only logged, so a failed update keeps the old stored token.
 */
package app.fcm;

import app.account.DebugLog;
import app.callback.AsyncCallback;
import app.data.source.preference.AppPreferences;
import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.fcm.FcmRegistrationService;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;

public class FcmTokenUpdateTask extends AsyncCallback<Item> {
    public final String token;

    public FcmTokenUpdateTask(FcmRegistrationService fcmRegistrationService, Item[] itemArr, String str) {
        // The array's component type sets resultType to Item.
        super(itemArr);
        this.token = str;
    }

    @Override
    public void onSuccess(Item item) {
        DebugLog.trace("FcmRegistrationService", "onHandleWork fcm updateToken success");
        // The token is persisted only here, so it is stored only once the server has confirmed it.
        String token = this.token;
        ((AppPreferences) VideoPrefs.preferences.getValue()).setPushToken(token);
    }

    @Override
    public void onError(FenronorErrorException fenronorErrorException) {
        // No retry happens; a later update must be triggered elsewhere.
        DebugLog.logFile("FcmRegistrationService", "onHandleWork fcm updateToken onError:" + fenronorErrorException);
    }
}
