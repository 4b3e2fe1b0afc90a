/*
 * Static display and device queries: dp-to-pixel conversion, screen size, navigation bar presence,
 * locale language checks, orientation and tablet resource flags. It also has null-tolerant setters
 * for the requested orientation and the keep-screen-on window flag. Several of the queries read
 * resources from a Context held in a static field.
 */
package app.account;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.WindowManager;

import app.legacy.observer.AppContext;

import jp.co.bravolix.openrecviewapp.R;

public class DisplayUtil {
    /**
     * The value is copied from AppContext.context once, when the class is initialised, so later
     * changes to that field are not seen here.
     */
    public static Context context = AppContext.context;

    public static int dpToPx(float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // The cast truncates. For example, 10 dp at density 2.75 is 27.5 px and returns 27.
        return (int) (dp * scale);
    }

    public static int getScreenHeight() {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth() {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Whether the device draws an on-screen navigation bar; without the system setting, a device
     * with no permanent menu key is taken to have one.
     */
    public static boolean hasNavigationBar() {
        android.content.res.Resources res = context.getResources();
        // getIdentifier yields 0 when the resource is absent.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return res.getBoolean(id);
        }
        return !android.view.ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static String getLocale() {
        // Locale.toString gives forms such as "ja_JP" or "zh_CN", which the language checks below
        // match by prefix.
        return AppContext.context.getResources().getConfiguration().locale.toString();
    }

    public static boolean isJapanese() {
        final String locale = getLocale();
        return locale != null && locale.startsWith("ja");
    }

    public static boolean isKorean() {
        final String locale = getLocale();
        return locale != null && locale.startsWith("ko");
    }

    public static boolean isSimplifiedChinese() {
        final String locale = getLocale();
        // This matches the language and region together, so "zh_TW" and a bare "zh" return false.
        return locale != null && locale.startsWith("zh_CN");
    }

    public static boolean isLandscape(Context context) {
        // A null argument falls back to the static context.
        context = context != null ? context : DisplayUtil.context;
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isTablet() {
        return AppContext.context.getResources().getBoolean(R.bool.is_tablet);
    }

    public static boolean isTablet10Inch() {
        return AppContext.context.getResources().getBoolean(R.bool.tablet_10_inch);
    }

    public static void setOrientation(final Activity activity, final int orientation) {
        try {
            if (activity != null) {
                activity.setRequestedOrientation(orientation);
            }
        } catch (Exception e) {
            // Any exception from the orientation request is logged and swallowed, and a null
            // activity does nothing.
            DebugLog.logFile("DisplayUtil", "setRequestedOrientation e:" + e);
        }
    }

    public static void setKeepScreenOn(final Activity activity, boolean keepScreenOn) {
        if (activity == null) {
            return;
        }
        if (keepScreenOn) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
