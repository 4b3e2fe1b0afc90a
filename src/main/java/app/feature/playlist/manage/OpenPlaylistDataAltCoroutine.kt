/*
 * Sends Message2.Playlist to the view model's messages, suspending until the send completes.
 */
package app.feature.playlist.manage

import app.poll.history2.Message2

suspend fun CapturePlaylistManageViewModel.openPlaylistDataAltCoroutine(
    
) {
    messages.send(Message2.Playlist)
}
