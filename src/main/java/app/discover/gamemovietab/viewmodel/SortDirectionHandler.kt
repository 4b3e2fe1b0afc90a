/*
 * Copies the dialog's current sort type with the chosen direction, then clears the event. Nothing
 * happens while no sort type is set.
 */
package app.discover.gamemovietab.viewmodel

import app.chat.model.MovieSortOrder

internal class SortDirectionHandler(private val dialog: SortDialogFragment) : (MovieSortOrder) -> Unit {
    override fun invoke(direction: MovieSortOrder) {
        val sortViewModel = dialog.sortViewModel
        val sortType = sortViewModel.sortType.value ?: return
        sortViewModel.sortType.value = sortType.copy(direction = direction)
        sortViewModel.event.value = null
    }
}
