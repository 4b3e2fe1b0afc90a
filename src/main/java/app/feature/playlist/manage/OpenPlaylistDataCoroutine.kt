/*
 * Pushes Message2.Playlist into messages, suspending until the send completes.
 */
package app.feature.playlist.manage

import app.poll.history2.Message2

suspend fun CapturePlaylistManageViewModel.openPlaylistDataCoroutine(
    
) {
    messages.send(Message2.Playlist)
}
