package app.discover.search

import app.search.ChannelSortOrder

internal suspend fun SearchResultViewModel.movieSortChangeJob(sortType: ChannelSortOrder) {
    // Raised for the whole update and refresh.
    refreshState.value = true

    // The sort is stored before the refresh so the reload uses it.
    movieWatchUseCase.update(
        sortMethod = sortType
    )

    movieRefreshManager.refresh()

    refreshState.value = false
}
