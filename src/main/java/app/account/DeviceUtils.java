/*
 * Answers device and platform questions (Play services, overlay permission, TV mode, OS level) and
 * shows or hides the soft keyboard, using the application context from AppContext.
 */
package app.account;

import android.app.Activity;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.legacy.observer.AppContext;
import app.endpoints.VideoPrefs;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public class DeviceUtils {

    /**
     * Both flags are computed once when the class loads. A model name starting with KF sets
     * isKindleFire.
     */
    public static boolean isNougatOrLater = Build.VERSION.SDK_INT >= 24;
    public static boolean isKindleFire = Build.MODEL.startsWith("KF");

    /**
     * Any exception is swallowed, including the one raised when no view has focus and
     * getCurrentFocus returns null.
     */
    public static void hideKeyboard(final Activity activity) {
        try {
            final InputMethodManager imm = (InputMethodManager) activity.getSystemService("input_method");
            final View view = activity.getCurrentFocus();
            imm.hideSoftInputFromWindow(view.getWindowToken(), 2);
        } catch (Exception ignore) {
        }
    }

    public static void showKeyboard(final View view) {
        final Context context = AppContext.context;
        if (view != null) {
            view.requestFocus();
            final InputMethodManager mgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            mgr.showSoftInput(view, 0);
        }
    }

    /**
     * Returns true only for SUCCESS. A KF model and SERVICE_INVALID call setLoopPlay(true), while
     * SUCCESS and an update-required result call setLoopPlay(false); any other result leaves it
     * unchanged. The update dialog is shown only when an activity is passed.
     */
    public static boolean checkPlayServices(final Activity lifecycle) {
        if (isKindleFire) {
            VideoPrefs.setLoopPlay(true);
            return false;
        }
        final GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        final int result = availability.isGooglePlayServicesAvailable(AppContext.context);
        switch (result) {
            case ConnectionResult.SUCCESS: {
                VideoPrefs.setLoopPlay(false);
                return true;
            }
            case ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED: {
                VideoPrefs.setLoopPlay(false);
                if (lifecycle != null) {
                    final Dialog dialog = availability.getErrorDialog(lifecycle, result, 13 /*PLAY_SERVICES_RESOLUTION_REQUEST*/);
                    dialog.show();
                }
                return false;
            }
            case ConnectionResult.SERVICE_INVALID: {
                VideoPrefs.setLoopPlay(true);
                break;
            }
        }
        return false;
    }

    public static boolean canDrawOverlay() {
        // Before Android M, overlays need no runtime grant, so this always returns true there.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(AppContext.context);
    }

    public static boolean isTv() {
        UiModeManager uiModeManager = (UiModeManager) AppContext.context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UI mode service counts as not a TV.
        return uiModeManager != null
                && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }

    /**
     * The platform stopped supporting visible-behind playback from Android O on.
     */
    public static boolean isVisibleBehindDisabled() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
