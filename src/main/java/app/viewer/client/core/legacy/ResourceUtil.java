/*
 * Resource strings for code without a Context. AppContext.context must be set before the first
 * call, or the lookup throws.
 */
package app.viewer.client.core.legacy;

import app.legacy.observer.AppContext;

/**
 * String lookups with the application context held by {@link AppContext}.
 */
public final class ResourceUtil {

    private ResourceUtil() {
    }

    public static String getString(int resId) {
        return AppContext.context.getString(resId);
    }
}
