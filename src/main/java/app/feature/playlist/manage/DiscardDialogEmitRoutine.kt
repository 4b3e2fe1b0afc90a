/*
 * Signals a retry by sending Unit into the view model's retryChannel.
 */
package app.feature.playlist.manage

suspend fun MoviePlaylistManageViewModel.discardDialogEmitRoutine() {
    retryChannel.send(Unit)
}
