/*
 * Locale.US is fixed, so the grouping separator is always a comma whatever the device language.
 */
package app;

import java.util.Locale;

/**
 * Number formats of the chat rows.
 */
public final class Formats {

    private Formats() {
    }

    /** A count with digit grouping, e.g. 12345 gives "12,345". */
    public static String formatCount(long count) {
        return String.format(Locale.US, "%,d", count);
    }
}
