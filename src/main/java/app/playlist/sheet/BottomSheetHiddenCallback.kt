/*
 * A bottom-sheet callback that reduces state changes to one onHidden hook, fired only on
 * STATE_HIDDEN. Every other state and all slide events are ignored.
 */
package app.playlist.sheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

abstract class BottomSheetHiddenCallback : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_HIDDEN) onHidden()
    }

    abstract fun onHidden()
    override fun onSlide(bottomSheet: View, slideOffset: Float) {}
}
