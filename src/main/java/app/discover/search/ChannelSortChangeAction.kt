/*
 * Applies a channel sort type, holding refreshState true while the channel source is updated and
 * the channel refresh manager is invoked.
 */
package app.discover.search

import app.search.SearchResultChannelSortType

class ChannelSortChangeAction(
    private val viewModel: SearchResultViewModel,
    private val sortType: SearchResultChannelSortType
) {
    suspend fun invoke() {
        viewModel.refreshState.value = true
        viewModel.channelWatchUseCase.update(sortType)
        viewModel.channelRefreshManager.invoke()
        viewModel.refreshState.value = false
    }
}
