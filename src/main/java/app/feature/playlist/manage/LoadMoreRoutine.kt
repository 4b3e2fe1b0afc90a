/*
 * Loading more items simply delegates to the playlist manage use case's retry.
 */
package app.feature.playlist.manage

suspend fun MoviePlaylistManageViewModel.loadMoreRoutine() {
    playlistManageUseCase.retry()
}
