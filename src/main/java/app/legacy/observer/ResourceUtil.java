/*
 * Gives static access to string and colour resources through AppContext.context, for code that has
 * no Context at hand.
 */
package app.legacy.observer;

import android.content.Context;

/**
 * String and colour resources of the app, read through the application context.
 */
public final class ResourceUtil {
    /** The application context, as set at start-up. */
    public static Context context = AppContext.context;

    /** Id 0 (no text, as the report form's hint-less input passes) gives null. */
    public static String getString(int resId) {
        // Skipping the lookup for id 0 avoids the Resources.NotFoundException that getString
        // throws for an invalid id.
        return resId == 0 ? null : AppContext.context.getString(resId);
    }

    public static int getColor(int resId) {
        return AppContext.context.getColor(resId);
    }

    private ResourceUtil() {
    }
}
