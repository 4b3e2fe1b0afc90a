/*
 * Sends the dialog data to confirmDialogEvents, suspending until the send completes.
 */
package app.feature.playlist.manage

import app.dialog.text.TextDialogViewData

suspend fun CapturePlaylistManageViewModel.openPlaylistCoroutine(
    playlistItem: TextDialogViewData
) {
    confirmDialogEvents.send(playlistItem)
}
