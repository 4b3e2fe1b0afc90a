/*
 * Registers the stored push token with the server through a JobIntentService. register checks the
 * login state and queues one unit of work. onHandleWork, which runs on the service's background
 * thread, reads the current and last-saved tokens from the account preferences. It returns early
 * when there is nothing new, and otherwise hands the token to ApiService with an
 * FcmTokenUpdateTask.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.fcm;

import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import app.api.controller.ApiService;
import app.fcm.FcmTokenUpdateTask;
import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;

/**
 * Registers the device's push token with the server for the signed-in user. The work runs off the
 * main thread; a token the server already holds is not sent again.
 */
public class FcmRegistrationService extends JobIntentService {
    /**
     * JobIntentService needs the same job id for every enqueue of this service class, so this
     * value must stay fixed.
     */
    static final int JOB_ID = 1001;
    /**
     * Preference keys in AccountStore.preferences(). Only the device-token entry has to be present
     * for any request to be made.
     */
    static final String KEY_DEVICE_TOKEN = "pref_device_token";
    static final String KEY_SAVED_TOKEN = "pref_saved_fcm_token";

    /**
     * Queues a registration, e.g. right after a login.
     */
    public static void enqueueRegistration() {
        // enqueueRegistration does not check the login state; register adds that check.
        enqueueWork(AppContext.context, FcmRegistrationService.class, JOB_ID,
                new Intent(AppContext.context, FcmRegistrationService.class));
    }

    /**
     * Queues a registration when a user is signed in.
     */
    public static void register() {
        if (AccountStore.isLoggedIn()) {
            enqueueRegistration();
        }
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        SharedPreferences preferences = AccountStore.preferences();
        String token = preferences.getString(KEY_DEVICE_TOKEN, null);
        String saved = preferences.getString(KEY_SAVED_TOKEN, null);
        // Skips work when no token is stored, or when the token equals the saved one. For example,
        // with token "t1" and saved "t1" nothing is sent, while token "t2" and saved "t1" leads to
        // a request.
        if (TextUtils.isEmpty(token) || token.equals(saved)) {
            return;
        }
        // The token is passed both to the request and to the task object that handles its answer.
        new ApiService().registerPushDevice(token, new FcmTokenUpdateTask(this, new Item[0], token));
    }
}
