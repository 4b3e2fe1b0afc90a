/*
 * Static adapter that forwards a button label to InsetFrameLayout.ViewBindings.bindText, the same
 * call TintButtonBindings makes.
 */
package app.mobile.client.viewer.common.ui.widget.button.adapter;

import app.ui.inset.InsetFrameLayout;

/**
 * Binding adapter for the label of the app's buttons.
 */
public final class ButtonBindingAdapters {

    private ButtonBindingAdapters() {
    }

    public static void setButtonText(InsetFrameLayout view, String text) {
        InsetFrameLayout.ViewBindings.bindText(view, text);
    }
}
