/*
 * Adapts a ResultListener to an Activity. On success it ignores the result value and asks the
 * MainRouter held in the static ApiService.gameRepositoryProvider to start an intent from
 * AppContext.context. On error it shows the exception, but only when the activity is a
 * LegacyBaseActivity.
 */
package app.api.controller;

import android.app.Activity;

import app.bridge.ResultListener;
import app.legacy.navigation.LegacyBaseActivity;
import app.legacy.observer.AppContext;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;

public final class ActivityResultCallback implements ResultListener {

    public final Activity activity;

    public ActivityResultCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        kotlin.Unit unit = (kotlin.Unit) result;
        ApiService.gameRepositoryProvider.getValue().startIntent(AppContext.context, null);
    }

    @Override
    public void onError(FenronorErrorException exception) {
        if (activity instanceof LegacyBaseActivity) {
            ((LegacyBaseActivity) activity).showError(exception);
        }
    }
}
