/*
 * Posts the error to the activity's fragmentViewModel. That view model must be a MessageViewModel,
 * or the cast throws.
 */
package app.playlist.detail.ui

import app.base.MessageViewModel
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity

class PlaylistDetailErrorJob(private val activity: PlaylistDetailActivity) {
    suspend operator fun invoke(error: Throwable) {
        (activity.fragmentViewModel as MessageViewModel).postError(error)
    }
}
