/*
 * Takes ConnectivityManager from the application context and reports whether its active network is
 * connected.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.legacy.observer.AppContext;

/**
 * Network availability.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    /** Whether the device has a connected network. */
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) AppContext.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline rather than failing.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // With no active network, for example in airplane mode, the info is null, so the result is
        // false.
        return info != null && info.isConnected();
    }
}
