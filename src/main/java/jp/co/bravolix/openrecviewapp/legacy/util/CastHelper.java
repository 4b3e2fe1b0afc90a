/*
 * A single call into CastLauncher: the activity is passed through, and the other four arguments
 * are fixed as false, null, null and false.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.app.Activity;

import app.account.CastLauncher;

/**
 * Starts broadcasting with the cast app from the menu.
 */
public final class CastHelper {
    private CastHelper() {
    }

    /** Opens the cast app once the user may broadcast; otherwise the reason is shown. */
    public static void start(Activity activity) {
        CastLauncher.startCast(activity, false, null, null, false);
    }
}
