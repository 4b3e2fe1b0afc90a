/*
 * Calls loadMore only on the archive-and-upload use case, suspending until it returns.
 */
package app.discover.teamchannel.coroutines

internal suspend fun TeamChannelMovieTabViewModel.loadMoreCoroutine() {
    archiveAndUploadWatchUseCase.loadMore()
}
