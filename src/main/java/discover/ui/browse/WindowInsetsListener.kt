package discover.ui.browse

import android.view.View
import android.view.WindowInsets

// Keeps the collapsing toolbar layout at least as tall as the top system window inset.
class WindowInsetsListener(private val fragment: BrowseFragment) : View.OnApplyWindowInsetsListener {

    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
        // Inset reported in pixels; the layout can never collapse below the status bar area.
        fragment.binding.collapsingToolbar.minimumHeight = insets.systemWindowInsetTop
        return insets
    }
}
