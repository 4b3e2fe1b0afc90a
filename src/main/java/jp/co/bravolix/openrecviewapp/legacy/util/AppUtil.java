/*
 * Both helpers work through the shared application context in AppContext and need no activity: one
 * starts a view intent for a url, the other reads this package's version name from the package
 * manager, so either can run from any screen.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import app.legacy.observer.AppContext;

/**
 * Browser and version helpers of the menu.
 */
public final class AppUtil {
    private AppUtil() {
    }

    /** Opens url in the browser; nothing happens when no app can open it. */
    public static void openBrowser(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // The start goes through the application context, which has no task of its own, so without
        // this flag the platform refuses it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(AppContext.context.getPackageManager()) != null) {
            AppContext.context.startActivity(intent);
        }
    }

    /** The app's version name; "" when it cannot be read. */
    public static String getVersionName() {
        try {
            String name = AppContext.context.getPackageManager()
                    .getPackageInfo(AppContext.context.getPackageName(), 0).versionName;
            // A package without a version name gives "" as well, so callers never see null.
            return name != null ? name : "";
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
