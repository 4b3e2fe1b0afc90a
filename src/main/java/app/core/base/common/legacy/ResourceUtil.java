/*
 * Static string lookups for code without its own Context; both methods read AppContext.context, so
 * it must be set before the first call.
 */
package app.core.base.common.legacy;

import app.legacy.observer.AppContext;

/**
 * String resources of the app, read through the application context.
 */
public final class ResourceUtil {
    public static String getString(int resId) {
        return AppContext.context.getString(resId);
    }

    /**
     * The formatArgs fill the resource's format placeholders, as Context.getString with arguments
     * does.
     */
    public static String getFormattedString(int resId, Object... formatArgs) {
        return AppContext.context.getString(resId, formatArgs);
    }

    private ResourceUtil() {
    }
}
