/*
 * On each layout pass, sets the sheet's peek height to the left row's measured height, capped at
 * maxHeight, with animation.
 */
package app.playlist.manage.bind

import android.view.ViewTreeObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.playlist.databinding.SaveFormBinding

internal class SheetPeekHeightListener(
    private val binding: SaveFormBinding,
    private val behaviour: BottomSheetBehavior<*>,
    private val maxHeight: Int
): ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val state = behaviour.state

        val leftHeight = binding.leftRow.measuredHeight
        // Example: a left row 900px tall with maxHeight 600 gives a peek height of 600.
        val height = minOf(leftHeight, maxHeight)

        behaviour.setPeekHeight(height, true)

        // A dragging or collapsed sheet is forced to collapsed so it settles at the new peek
        // height; other states are left alone.
        if(state == BottomSheetBehavior.STATE_DRAGGING || state == BottomSheetBehavior.STATE_COLLAPSED) {
            behaviour.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
