/*
 * A single shared instance that replaces a view's own insets handling and hands the insets back
 * unconsumed.
 */
package discover.ui.browse

import android.view.View
import android.view.WindowInsets

// Passes the insets through unchanged
object NoOpWindowInsetsListener : View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        return insets
    }
}
