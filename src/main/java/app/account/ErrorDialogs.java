/*
 * Shows a message dialog through a Koin-injected AdPermissionHandler, ignoring calls that lack an
 * activity or message.
 */
package app.account;

import android.app.Activity;

import app.nav.AdPermissionHandler;

import kotlin.Lazy;

public class ErrorDialogs {
    /**
     * Koin resolves the handler lazily, on the first getValue call.
     */
    public static Lazy<AdPermissionHandler> dialogService = org.koin.java.KoinJavaComponent.inject(AdPermissionHandler.class);

    public static void showDialog(Activity activity, String message) {
        if (activity == null || message == null) {
            return;
        }
        // The activity must be a FragmentActivity, or this cast throws.
        dialogService.getValue().showDialog((androidx.fragment.app.FragmentActivity) activity, message, false);
    }
}
