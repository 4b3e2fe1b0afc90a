/*
 * Records the refresh, then refreshes all three watch use cases at the same time and waits for
 * every one to finish.
 */
package app.discover.teamchannel.coroutines

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

internal suspend fun TeamChannelMovieTabViewModel.forceRefresh() {
    // If any refresh throws, the scope cancels the other two and rethrows the error.
    coroutineScope {
        forceRefreshManager.markRefreshed()
        val onAir = launch { onAirWatchUseCase.refresh() }
        val comingUp = launch { comingUpWatchUseCase.refresh() }
        val archiveAndUpload = launch { archiveAndUploadWatchUseCase.refresh() }
        onAir.join()
        comingUp.join()
        archiveAndUpload.join()
    }
}
