/*
 * Finishes the email reset request for ResetEmailSettingActivity. Both outcomes hide the loading
 * overlay and reset the "press_api" key in ViewUtil; a failure shows the error, while success
 * hides the keyboard and shows a done message whose button closes the screen through
 * ResetEmailDialogListener.
 */
package app.settings.email.reset;

import android.view.View;

import app.legacy.observer.CoroutineUtils;
import app.callback.AsyncCallback;
import app.account.DeviceUtils;
import app.account.ViewUtil;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.email.ResetEmailSettingActivity;

public class ResetEmailCallback extends AsyncCallback {
    public final ResetEmailSettingActivity activity;

    public ResetEmailCallback(ResetEmailSettingActivity activity, Item... args) {
        super(args);
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException e) {
        activity.loadingOverlay.setVisibility(View.GONE);
        // Reset on both paths, so success and failure leave the "press_api" key in the same state.
        ViewUtil.resetOnce("press_api");
        activity.showError(e);
    }

    @Override
    public void onSuccess(Object result) {
        activity.loadingOverlay.setVisibility(View.GONE);
        ViewUtil.resetOnce("press_api");
        // The keyboard is hidden before the dialog so it does not stay over the message.
        DeviceUtils.hideKeyboard(activity);
        CoroutineUtils.showMessageDialog(activity, R.string.message_notify_reset_email_done, new ResetEmailDialogListener(this));
    }
}
