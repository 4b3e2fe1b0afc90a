/*
 * Overrides inset dispatch so this loop, not FrameLayout's default, decides which children see the
 * insets, and registers InsetsChildListener on this layout for children that arrive later.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import android.widget.FrameLayout
import app.ui.discover.InsetsChildListener

/**
 * A FrameLayout that hands the window insets to every child, not only to the first one that
 * consumes them, so each fragment swapped into it can lay itself out under the system bars. A
 * child added later asks for the insets again.
 */
class WindowInsetsFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        setOnHierarchyChangeListener(InsetsChildListener(this))
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        for (i in 0 until childCount) {
            // Each child gets its own copy, so one child consuming or changing its insets leaves
            // the other children's copies untouched.
            getChildAt(i).dispatchApplyWindowInsets(WindowInsets(insets))
        }
        // The insets are returned as given, unconsumed.
        return insets
    }
}
