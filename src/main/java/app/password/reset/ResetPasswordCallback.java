/*
 * Handles the outcome of the reset-password request for the settings activity. Both paths hide the
 * loading overlay and reset the "press_api" once-guard. Success hides the keyboard and shows a
 * done dialog whose button goes back. Failure turns the API status into an error on one form
 * field, or shows the message through the fragment's alert callbacks.
 */
package app.password.reset;

import android.view.View;

import app.account.DeviceUtils;
import app.account.ViewUtil;
import app.callback.AsyncCallback;
import app.legacy.observer.CoroutineUtils;
import app.ResourceUtil;
import app.ui.alert.AlertCallbacks;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;
import jp.co.bravolix.openrecviewapp.legacy.ui.setting.account.password.ResetPasswordSettingActivity;

public class ResetPasswordCallback extends AsyncCallback {
	public final ResetPasswordSettingActivity activity;

	public ResetPasswordCallback(ResetPasswordSettingActivity activity, Item... itemType) {
		super(itemType);
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object object) {
		Item item = (Item) object;

		activity.loadingOverlay.setVisibility(View.GONE);
		ViewUtil.resetOnce("press_api");

		DeviceUtils.hideKeyboard(activity);

		CoroutineUtils.showDialog(activity, R.string.message_notify_reset_password_done,
				new ResetBackPressListener(this));
	}

	@Override
	public void onError(FenronorErrorException apiError) {
		activity.loadingOverlay.setVisibility(View.GONE);

		ViewUtil.resetOnce("press_api");

		// These defaults apply when the response cannot be read: status 0 falls to the default
		// branch and shows the unknown-error text.
		int status = 0;
		String message = ResourceUtil.getString(R.string.message_error_unknown);

		try {
			// A null response or a non-numeric status throws here, and both defaults stay. If only
			// getErrorMessage throws, the parsed status is kept but the default message is used.
			status = Integer.valueOf(apiError.apiResponse.getStatus());
			message = apiError.apiResponse.getErrorMessage();
		} catch (Exception e) {
			// keep the unknown-error defaults
		}

		final ResetPasswordFragment fragment = activity.settingsFragment;

		// Statuses -2, -3 and -4 attach the message to the current, new and confirm fields. For
		// example, status -3 puts the message under the new password field.
		switch (status) {
			case -2:
				fragment.currentPasswordField.errorMessage = message;
				break;

			case -3:
				fragment.newPasswordField.errorMessage = message;
				break;

			case -4:
				fragment.confirmPasswordField.errorMessage = message;
				break;


			default:
				final AlertCallbacks alertCallbacks = fragment.getAlertCallbacks();
				if (alertCallbacks != null) {
					alertCallbacks.onTitleChanged(message);
				}
				fragment.finishLoading();
		}

		// Rebuilding the row list is what makes a field errorMessage set above appear on screen.
		fragment.dismissLoading();
	}
}
