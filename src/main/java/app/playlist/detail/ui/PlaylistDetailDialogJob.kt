/*
 * Opens the playlist dialog for a tapped entry. The entry type picks the capture or movie factory,
 * and the content id is passed to it. Entries with no value or no id are silently ignored.
 */
package app.playlist.detail.ui

import app.feature.playlist.manage.PlaylistDialog
import app.playlist2.ContentEntry
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity

class PlaylistDetailDialogJob(private val activity: PlaylistDetailActivity) {
    suspend operator fun invoke(playlistItem: ContentEntry) {
        when(val content = playlistItem.value) {
            null -> Unit
            else -> when (val id = content.id) {
                null -> Unit
                else -> when (playlistItem) {
                    is ContentEntry.CaptureEntry ->
                        PlaylistDialog.PlaylistDialogFactory.newCaptureInstance(id)
                            .show(activity.supportFragmentManager, "TAG")
                    is ContentEntry.MovieEntry ->
                        PlaylistDialog.PlaylistDialogFactory.newMovieInstance(id)
                            .show(activity.supportFragmentManager, "TAG")
                }
            }
        }
    }
}
