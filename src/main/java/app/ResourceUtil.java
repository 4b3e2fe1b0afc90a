/*
 * Static lookups for code that has no context of its own. Both read through AppContext, so they
 * work only once AppContext holds a context.
 */
package app;

import app.legacy.observer.AppContext;

/**
 * Resource lookups with the application context held by {@link AppContext}.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    public static String getString(int resId) {
        return AppContext.context.getString(resId);
    }

    public static int getColor(int resId) {
        return AppContext.getColor(resId);
    }
}
