package app.discover.search

import app.search.ChannelSortOrder
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun SearchResultViewModel.movieSortChangeJob(sortType: ChannelSortOrder) {
    // Raised for the whole update and refresh.
    refreshState.value = true

    // The sort is stored before the refresh so the reload uses it.
    movieWatchUseCase.update(
        sort = sortType
    )

    movieRefreshManager.refresh()

    refreshState.value = false
}

/**
 * Coroutine block that applies a new movie sort order and reloads the movie results. The
 * completion argument is the launch call's, unused here.
 */
class MovieSortChangeJob(
    private val viewModel: SearchResultViewModel,
    private val sortType: ChannelSortOrder,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.movieSortChangeJob(sortType)
    }
}
