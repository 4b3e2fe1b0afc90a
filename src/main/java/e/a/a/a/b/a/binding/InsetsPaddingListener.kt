/*
 * Sets the view's padding from the system window insets for the chosen sides.
 */
package e.a.a.a.b.a.binding

import android.view.View
import android.view.WindowInsets

class InsetsPaddingListener(
    private val applyLeft: Boolean,
    private val applyTop: Boolean,
    private val applyRight: Boolean,
    private val applyBottom: Boolean
) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Each side that is turned off gets 0, so any earlier padding on that side is overwritten
        // and not kept.
        val left = if (applyLeft) insets.systemWindowInsetLeft else 0
        val top = if (applyTop) insets.systemWindowInsetTop else 0
        val right = if (applyRight) insets.systemWindowInsetRight else 0
        val bottom = if (applyBottom) insets.systemWindowInsetBottom else 0
        v.setPadding(left, top, right, bottom)

        // The insets are returned unconsumed, so they are still passed on to other views.
        return insets
    }

}
