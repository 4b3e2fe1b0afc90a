/*
 * Handles a sort choice from the dialog: setting gameScrollToTopEvent to false makes the page's
 * observer dismiss the dialog, and a change action runs only when the order differs.
 */
package app.search.game

import androidx.lifecycle.viewModelScope
import app.discover.search.GameSortChangeAction
import app.search.ChannelSearchOrder
import kotlinx.coroutines.launch

class SortSelectionListener(
    private val page: SearchResultPage
) : (ChannelSearchOrder) -> Unit {

    override fun invoke(sort: ChannelSearchOrder) {
        with(page.resultViewModel) {
            gameScrollToTopEvent.value = false
            if (sort != gameSortOption.value) {
                viewModelScope.launch {
                    GameSortChangeAction(this@with, sort).invoke()
                }
            }
        }
    }
}
