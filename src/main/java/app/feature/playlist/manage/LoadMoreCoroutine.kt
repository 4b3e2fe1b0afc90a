/*
 * Forwards a load-more request to the playlist use case's retry call.
 */
package app.feature.playlist.manage

suspend fun CapturePlaylistManageViewModel.loadMoreCoroutine() {
    playlistManageUseCase.retry()
}
