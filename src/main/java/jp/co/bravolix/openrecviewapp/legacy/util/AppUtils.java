/*
 * Both calls pass straight on to AppUtil, so the web screen and the menu share one version lookup
 * and one browser launch.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

/**
 * Browser and version helpers of the web screen.
 */
public final class AppUtils {
    private AppUtils() {
    }

    public static String getVersionName() {
        return AppUtil.getVersionName();
    }

    public static void openUrl(String url) {
        AppUtil.openBrowser(url);
    }
}
