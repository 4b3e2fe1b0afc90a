package app.channel.sort

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Resets the refresh manager before any load starts, then waits for all three loads; a failure in
 * any one cancels the others through structured concurrency.
 */
suspend fun CoroutineScope.forceRefreshJob(viewModel: ChannelMovieTabViewModel) {
    viewModel.forceRefreshManager.reset()
    // All three lists load in parallel and are awaited in this order
    val onAir = async { viewModel.onAirWatchUseCase.loadMore() }
    val comingUp = async { viewModel.comingUpWatchUseCase.loadMore() }
    val archiveAndUpload = async { viewModel.archiveAndUploadWatchUseCase.loadMore() }
    onAir.await()
    comingUp.await()
    archiveAndUpload.await()
}
