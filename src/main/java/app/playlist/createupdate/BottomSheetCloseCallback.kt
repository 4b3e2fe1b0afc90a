/*
 * Forwards the bottom sheet's onHidden notification to the owning fragment's view model as a
 * cancel.
 */
package app.playlist.createupdate

import app.playlist.sheet.BottomSheetHiddenCallback

class BottomSheetCloseCallback(
    private val owner: PlaylistCreateFragment
) : BottomSheetHiddenCallback() {

    override fun onHidden() {
        owner.viewModel.cancel()
    }
}
