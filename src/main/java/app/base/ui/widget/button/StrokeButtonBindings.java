/*
 * Static binding adapter that passes an outlined button's label, null included, unchanged to
 * InsetFrameLayout.ViewBindings.bindText.
 */
package app.base.ui.widget.button;

import app.ui.inset.InsetFrameLayout;

/**
 * Binding adapter for the label of the app's outlined buttons.
 */
public final class StrokeButtonBindings {

    private StrokeButtonBindings() {
    }

    public static void bindText(InsetFrameLayout view, String text) {
        InsetFrameLayout.ViewBindings.bindText(view, text);
    }
}
