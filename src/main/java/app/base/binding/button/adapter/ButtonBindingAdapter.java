/*
 * Static binding adapters that forward a button's label and enabled flag, nulls included,
 * unchanged to InsetFrameLayout.ViewBindings; neither method touches the view itself.
 */
package app.base.binding.button.adapter;

import app.ui.inset.InsetFrameLayout;

/**
 * Binding adapters for the label and enabled state of the app's buttons.
 */
public final class ButtonBindingAdapter {

    private ButtonBindingAdapter() {
    }

    public static void setButtonText(InsetFrameLayout view, String text) {
        InsetFrameLayout.ViewBindings.bindText(view, text);
    }

    /** A null value counts as enabled. */
    public static void setButtonEnabled(InsetFrameLayout view, Boolean enabled) {
        InsetFrameLayout.ViewBindings.bindIsButtonEnabled(view, enabled);
    }
}
