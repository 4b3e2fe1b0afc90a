/*
 * Formats a point count for a TextView binding.
 */
package app.base.binding;

import android.widget.TextView;

import java.util.Locale;

/**
 * Binding adapter for point amounts.
 */
public final class BindingHelper {

    private BindingHelper() {
    }

    /** Shows the points with digit grouping (e.g. 12,345), followed by the unit when one is given. */
    public static void setPoints(TextView view, long points, String unit) {
        // Locale.US fixes the comma separator on every device: 1234567 with unit "pt" shows as
        // 1,234,567pt, and -1234 as -1,234.
        String text = String.format(Locale.US, "%,d", points);
        view.setText(unit == null ? text : text + unit);
    }
}
