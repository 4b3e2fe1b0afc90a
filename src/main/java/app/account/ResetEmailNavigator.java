/*
 * Function0 that opens the reset-email settings screen from a given activity.
 */
package app.account;

import android.app.Activity;
import android.content.Intent;

import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.email.ResetEmailSettingActivity;

import kotlin.jvm.functions.Function0;

public final class ResetEmailNavigator implements Function0<Object> {

    public final Activity activity;



    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        // A null activity makes the call a no-op.
        if (activity == null) {
            return null;
        }
        Intent intent = new Intent();
        intent.setClass(activity, ResetEmailSettingActivity.class);
        activity.startActivity(intent);
        // Returns null in every case; callers use it only for the side effect.
        return null;
    }

    public ResetEmailNavigator(Activity activity2) {
        this.activity = activity2;
    }
}
