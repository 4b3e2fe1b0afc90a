/*
 * Dialog click listener that opens the profile settings screen for a result, from the stored
 * activity, whichever button was pressed.
 */
package app.account;

import android.app.Activity;
import android.content.DialogInterface;

import jp.co.bravolix.openrecviewapp.legacy.ui.user.ProfileSettingActivity;

public final class ProfileSettingClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;

    public ProfileSettingClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The user id passed is always 0.
        long userId = 0;
        ProfileSettingActivity.launchForUserResult(activity, userId);
    }
}
