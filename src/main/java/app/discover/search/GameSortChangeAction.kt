/*
 * Applies a game sort order, holding refreshState true while the game source is updated and the
 * game refresh manager is invoked.
 */
package app.discover.search

import app.search.ChannelSearchOrder

class GameSortChangeAction(
    private val viewModel: SearchResultViewModel,
    private val sortType: ChannelSearchOrder
) {
    suspend fun invoke() {
        viewModel.refreshState.value = true
        viewModel.gameWatchUseCase.update(sortType)
        viewModel.gameRefreshManager.invoke()
        viewModel.refreshState.value = false
    }
}
