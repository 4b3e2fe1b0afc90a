/*
 * Infers keyboard visibility from how far the root view has shrunk below its height on the first
 * layout pass.
 */
package app.playlist.manage.bind

import android.view.View
import android.view.ViewTreeObserver
import app.base.dpToPx

internal class KeyboardVisibilityListener(
    private val root: View,
    private val onChange: (Boolean) -> Unit
) : ViewTreeObserver.OnGlobalLayoutListener {

    // Height seen on the first layout pass, used as the baseline
    private var lastHeight: Int? = null

    override fun onGlobalLayout() {
        val newHeight = root.height

        val lastHeight = this.lastHeight

        // The first pass only records the baseline, and later passes never change it.
        if (lastHeight != null) {
            val diff = lastHeight - newHeight
            val thresh = dpToPx(200)
            // Example: a baseline of 1800px and a new height of 1000px give a diff of 800,
            // reported visible when 800 exceeds dpToPx(200).
            val keyboarVisible = diff > thresh
            onChange(keyboarVisible)
            return
        }
        this.lastHeight = newHeight
    }
}
