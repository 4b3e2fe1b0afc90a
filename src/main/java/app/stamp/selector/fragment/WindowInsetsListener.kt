/*
 * Pads the view's bottom by the system bottom inset and zeroes its other padding. On Android Q and
 * later this uses the gesture inset; earlier versions use the window inset.
 */
package app.stamp.selector.fragment

import android.os.Build
import android.view.View
import android.view.WindowInsets
import app.ui.binding3.EpoxyFragmentBindingBase

internal class WindowInsetsListener(private val binding: EpoxyFragmentBindingBase) :
    View.OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        @Suppress("DEPRECATION")
        val systemDecorationPadding =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) insets.systemGestureInsets.bottom else insets.systemWindowInsetBottom
        v.setPadding(0, 0, 0, systemDecorationPadding)
        // Relays out the whole root so siblings adapt to the changed padding.
        binding.root.requestLayout()
        // Insets are returned unconsumed, so child views still receive them.
        return insets
    }
}
