/*
 * Replaces the game filter of the current sort with the given Game2, null included, then writes
 * dismissEvent. An unset _sortType makes this do nothing.
 */
package app.channel.sort

import app.game.model.Game2

class GameFilterHandler(private val sortDialog: ChannelMovieSortDialog) : Function1<Game2?, Unit> {
    override fun invoke(game: Game2?) {
        val vm = sortDialog.sortViewModel
        val oldArchiveSort = vm._sortType.value
        oldArchiveSort?.let {
            val newSortType = it.copy(game = game)
            vm._sortType.value = newSortType
            vm.dismissEvent.value = null
        }
    }
}
