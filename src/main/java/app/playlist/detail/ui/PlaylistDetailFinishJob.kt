/*
 * Closes the playlist detail screen by calling finish on the given activity.
 */
package app.playlist.detail.ui

import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity

class PlaylistDetailFinishJob(private val activity: PlaylistDetailActivity) {
    suspend operator fun invoke() {
        activity.finish()
    }
}
