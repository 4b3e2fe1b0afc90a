/*
 * Returns the insets unchanged. Installing it replaces a view's own inset handling, so no inset
 * padding is applied.
 */
package app.ui.alert

import android.view.View
import android.view.WindowInsets

object InsetsIgnoringListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
        return insets
    }
}
