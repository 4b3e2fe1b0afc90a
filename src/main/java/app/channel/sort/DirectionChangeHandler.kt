/*
 * Switches only the sort direction of the current ChannelArchiveSort and keeps every other field,
 * then writes dismissEvent. With no current sort the call does nothing.
 */
package app.channel.sort

import app.chat.model.MovieSortOrder

class DirectionChangeHandler(private val sortDialog: ChannelMovieSortDialog) :
    Function1<MovieSortOrder, Unit> {
    override fun invoke(direction: MovieSortOrder) {
        val vm = sortDialog.sortViewModel
        val oldArchiveSort = vm._sortType.value
        oldArchiveSort?.let {

            val newSortType = it.copy(direction = direction)
            vm._sortType.value = newSortType
            vm.dismissEvent.value = null
        }
    }
}
