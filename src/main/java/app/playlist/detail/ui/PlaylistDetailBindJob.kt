/*
 * Asks the activity's sharedService to close the screen, passing in the activity itself.
 */
package app.playlist.detail.ui

import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity

class PlaylistDetailBindJob(private val activity: PlaylistDetailActivity) {
    suspend operator fun invoke() {
        activity.sharedService.closeScreen(activity)
    }
}
