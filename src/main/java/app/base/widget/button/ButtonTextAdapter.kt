/*
 * bindText lives in a companion object without @JvmStatic, so Java callers reach it through
 * ButtonTextAdapter.Companion.
 */
package app.base.widget.button

import app.ui.inset.InsetFrameLayout

/**
 * Binding adapter for the label of the app's buttons.
 */
class ButtonTextAdapter {
    companion object {
        fun bindText(view: InsetFrameLayout, text: String?) {
            InsetFrameLayout.ViewBindings.bindText(view, text)
        }
    }
}
