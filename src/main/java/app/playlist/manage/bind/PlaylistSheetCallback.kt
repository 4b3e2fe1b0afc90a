/*
 * Bottom sheet callback that cancels the view model once the sheet is hidden and moves the right
 * row with the sheet while it slides below its collapsed position.
 */
package app.playlist.manage.bind

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.feature.playlist.manage.PlaylistManageViewModel
import app.playlist.databinding.SaveFormBinding
import app.playlist.sheet.BottomSheetHiddenCallback

internal class PlaylistSheetCallback(
    private val binding: SaveFormBinding,
    private val dialog: PlaylistManageViewModel,
    private val behavior: BottomSheetBehavior<*>
) : BottomSheetHiddenCallback() {
    override fun onHidden() {
        dialog.cancel()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // The row keeps following after dragging stops while it is still offset, so a settling
        // sheet carries it back.
        val animated = behavior.state == BottomSheetBehavior.STATE_DRAGGING || binding.rightRow.translationY != 0F

        // Example: offset -0.5 with a 400px peek gives translationY 200; a positive offset resets
        // it to 0.
        binding.rightRow.translationY = if (animated && slideOffset <= 0) {
            -slideOffset * behavior.peekHeight
        } else {
            0F
        }
    }
}
