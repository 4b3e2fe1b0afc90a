/*
 * Static string lookup through AppContext.context, which must be set before the first call.
 */
package app.core.base.shared.legacy;

import app.legacy.observer.AppContext;

/**
 * String resources of the app, read through the application context.
 */
public final class ResourceUtil {
    public static String getString(int resId) {
        return AppContext.context.getString(resId);
    }

    private ResourceUtil() {
    }
}
