/*
 * Formats counts for display by delegating to CoroutineUtils.formatNumber; no formatting is done
 * here.
 */
package jp.co.bravolix.openrecviewapp.legacy.c;

import app.legacy.observer.CoroutineUtils;

/**
 * Number formatting of the yell keyboard.
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    /** A count with thousands separators, e.g. 1,234. */
    public static String format(long value) {
        return CoroutineUtils.formatNumber(value);
    }
}
