package discover.ui.browse

import jp.co.bravolix.openrecviewapp.feature.discover.ui.browse.BrowseViewModel

/**
 * Refresh work run by BrowseViewModel's forceRefreshableManager
 */
suspend fun forceRefresh(viewModel: BrowseViewModel) {
    // Triggers the forced refresh before reloading the feed.
    viewModel.forceRefreshManager.trigger()
    viewModel.feedWatchUseCase.refresh()
}
