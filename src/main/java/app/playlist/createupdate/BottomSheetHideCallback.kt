/*
 * Cancels the owning fragment's edit through its view model once the bottom sheet is hidden.
 */
package app.playlist.createupdate

import app.playlist.sheet.BottomSheetHiddenCallback

internal class BottomSheetHideCallback(
    private val owner: PlaylistUpdateDialogFragment
) : BottomSheetHiddenCallback() {

    override fun onHidden() {
        owner.viewModel.cancel()
    }
}
