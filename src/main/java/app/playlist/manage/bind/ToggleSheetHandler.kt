/*
 * Function object that turns each boolean into a view model call: true runs viewModel.dismiss(),
 * false runs viewModel.clearResults(). No state is kept between calls.
 */
package app.playlist.manage.bind

import app.playlist.createupdate.PlaylistCreateViewModel

/**
 * Reports the keyboard to the edit sheet's view model: while it is shown the view model is in its
 * editing state (which the back key leaves first), and leaves it when the keyboard goes.
 */
internal class ToggleSheetHandler(private val viewModel: PlaylistCreateViewModel) : (Boolean) -> Unit {
    override fun invoke(keyboardVisible: Boolean) {
        if (keyboardVisible) {
            viewModel.dismiss()
        } else {
            viewModel.clearResults()
        }
    }
}
