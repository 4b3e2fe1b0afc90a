/*
 * Clears the activity's premiumAppealDialog reference once that dialog is dismissed, so the field
 * no longer points at a closed dialog.
 */
package app.norlalia;

import android.content.DialogInterface;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.setting.NgWordSettingActivity;

class NgWordDismissListener implements DialogInterface.OnDismissListener {

    private final NgWordSettingActivity activity;

    NgWordDismissListener(NgWordSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        activity.premiumAppealDialog = null;
    }
}
