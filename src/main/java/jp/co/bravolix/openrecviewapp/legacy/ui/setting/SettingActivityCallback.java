/*
 * Shared API callback for SettingActivity requests. On error it hides the loading view, shows the
 * error and calls setPending on the "press_api" key. On success it hides the loading view, sets
 * RESULT_OK, runs onBackPressed to leave the screen, then calls setPending. The type tokens go
 * straight to ApiCallback.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.setting;

import android.app.Activity;

import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ApiResponse;
import jp.co.bravolix.openrecviewapp.legacy.util.ViewUtils;

final class SettingActivityCallback extends ApiCallback {
    final SettingActivity activity;

    SettingActivityCallback(SettingActivity activity, ApiResponse... typeTokens) {
        super(typeTokens);
        this.activity = activity;
    }

    @Override
    final public void onError(ApiError error) {
        activity.setLoading(false);
        activity.showError(error);
        ViewUtils.setPending("press_api");
    }

    @Override
    final public void onResponse(Object response) {
        activity.setLoading(false);
        activity.setResult(Activity.RESULT_OK);
        activity.onBackPressed();
        ViewUtils.setPending("press_api");
    }

}
