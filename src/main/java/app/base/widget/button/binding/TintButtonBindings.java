/*
 * Static binding adapter that passes a filled button's label, null included, unchanged to
 * InsetFrameLayout.ViewBindings.bindText.
 */
package app.base.widget.button.binding;

import app.ui.inset.InsetFrameLayout;

/**
 * Binding adapter for the label of the app's filled buttons.
 */
public final class TintButtonBindings {

    private TintButtonBindings() {
    }

    public static void setText(InsetFrameLayout view, String text) {
        InsetFrameLayout.ViewBindings.bindText(view, text);
    }
}
