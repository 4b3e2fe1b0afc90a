/*
 * Companion functions that pass a filled button's label and its nullable enabled flag unchanged to
 * InsetFrameLayout.ViewBindings. A null is forwarded as it is.
 */
package app.mobile.viewer.main.core.ui.widget.button

import app.ui.inset.InsetFrameLayout

/**
 * Binding adapters for the label and enabled state of the app's filled buttons.
 */
class TintButtonBindings {
    companion object {
        fun bindText(view: InsetFrameLayout, text: String?) {
            InsetFrameLayout.ViewBindings.bindText(view, text)
        }

        fun bindIsButtonEnabled(view: InsetFrameLayout, isEnabled: Boolean?) {
            InsetFrameLayout.ViewBindings.bindIsButtonEnabled(view, isEnabled)
        }
    }
}
