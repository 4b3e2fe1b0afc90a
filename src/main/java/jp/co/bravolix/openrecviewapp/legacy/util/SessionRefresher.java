/*
 * Builds a view intent for the url, limited to this package, and starts it only when one of the
 * app's activities resolves it; otherwise false tells the caller to keep the url.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the app's own pages met in the web screen in the app: a url that one of the app's screens
 * handles is started there instead of loading in the web view.
 */
public final class SessionRefresher {
    private SessionRefresher() {
    }

    /** True when the url was opened by a screen of the app. */
    public static boolean handleUrl(Activity activity, String url) {
        if (activity == null || url == null) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // Limiting the intent to this package keeps browsers and other apps out, so a plain web
        // link resolves to nothing and false is returned.
        intent.setPackage(activity.getPackageName());
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
