package app.legacy.observer;

import android.content.Context;

/**
 * String and colour resources of the app, read through the application context.
 */
public final class ResourceUtil {
    /** The application context, as set at start-up. */
    public static Context context = AppContext.context;

    public static String getString(int resId) {
        return AppContext.context.getString(resId);
    }

    public static int getColor(int resId) {
        return AppContext.context.getColor(resId);
    }

    private ResourceUtil() {
    }
}
