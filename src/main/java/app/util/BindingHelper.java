/*
 * Static-only wrapper around the data-binding TextView adapter; the private constructor prevents
 * instances.
 */
package app.util;

import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Text binding adapter; the text is set only when it changed.
 */
public final class BindingHelper {

    private BindingHelper() {
    }

    public static void setText(TextView view, CharSequence text) {
        TextViewBindingAdapter.setText(view, text);
    }
}
