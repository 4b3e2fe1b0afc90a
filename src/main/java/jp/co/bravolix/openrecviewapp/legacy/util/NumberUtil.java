/*
 * Makes the same call as NumberFormatter.format, CoroutineUtils.formatNumber, so the menu and the
 * cards show counts alike.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import app.legacy.observer.CoroutineUtils;

/**
 * Number formatting of the menu.
 */
public final class NumberUtil {
    private NumberUtil() {
    }

    /** A count with thousands separators, e.g. 1,234. */
    public static String format(long value) {
        return CoroutineUtils.formatNumber(value);
    }
}
