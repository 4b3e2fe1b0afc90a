/*
 * Resets the refresh manager, then runs the three loadMore calls concurrently and waits for all of
 * them.
 */
package app.discover.gamemovietab.viewmodel

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Fetch on air, coming up, and archive data.
 */
internal suspend fun GameMovieTabViewModel.forceRefresh() = coroutineScope<Unit> {
    forceRefreshManager.reset()

    val onAirJob = async<Unit> { onAirWatchUseCase.loadMore() }
    val comingUpJob = async<Unit> { comingUpWatchUseCase.loadMore() }
    val archiveJob = async<Unit> { archiveAndUploadWatchUseCase.loadMore() }

    // Await order does not matter; inside coroutineScope, any failing job cancels its siblings and
    // the exception is rethrown here.
    onAirJob.await()
    comingUpJob.await()
    archiveJob.await()
}
