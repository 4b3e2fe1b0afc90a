/*
 * show sends a GET built from the public base url, the device type and the current version name.
 * The response decides between marking the prompt finished and showing a dialog that cannot be
 * cancelled. UserSession keeps two prompt flags. Both are set when no update is needed, completed
 * is cleared when one is, and confirmed is set only once the user taps update. A failed request
 * changes neither flag.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.RequirementResponse;
import jp.co.bravolix.openrecviewapp.legacy.config.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;

/**
 * Asks the server whether this version of the app must be updated and, if so, prompts the user to
 * update from the store. With no update required the prompt is done; once the user chose to
 * update it is confirmed.
 */
public final class UpdatePrompter {
    static final String DEVICE_TYPE = "android";

    private UpdatePrompter() {
    }

    public static void show(final Activity activity) {
        ApiClient client = new ApiClient(activity);
        String url = ServiceUrls.publicUrl + "external/api/v5/requirements/" + DEVICE_TYPE + "/" + AppUtil.getVersionName();
        client.enqueue(client.createRequest(ApiClient.GET, url, null, RequirementResponse.class,
                new ApiCallback<RequirementResponse>(new RequirementResponse[0]) {
                    @Override
                    public void onResponse(RequirementResponse response) {
                        // Only an explicit true forces the update; a null response, or a null or
                        // false flag, counts as not required.
                        boolean required = response != null && Boolean.TRUE.equals(response.getForce_update());
                        if (!required) {
                            UserSession.setPromptCompleted(true);
                            UserSession.setPromptConfirmed(true);
                            return;
                        }
                        UserSession.setPromptCompleted(false);
                        // prompt checks the activity itself, since the answer can arrive after the
                        // screen has closed.
                        prompt(activity);
                    }

                    @Override
                    public void onError(ApiError error) {
                    }
                }));
    }

    private static void prompt(final Activity activity) {
        // Showing a dialog for a finishing or destroyed activity fails, so the prompt is skipped,
        // and completed stays false from the response handler.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Not cancellable and with only a positive button, so the dialog closes only through the
        // update button.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.notice)
                .setMessage(R.string.force_update_description)
                .setCancelable(false)
                .setPositiveButton(R.string.update, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UserSession.setPromptConfirmed(true);
                        // The store link goes through the browser helper, which does nothing when
                        // no app handles it; confirmed has been set either way.
                        AppUtil.openBrowser("market://details?id=" + activity.getPackageName());
                    }
                })
                .show();
    }
}
