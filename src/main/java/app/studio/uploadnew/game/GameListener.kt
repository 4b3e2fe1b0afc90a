/*
 * Handles game list controller callbacks. A tapped game goes into view model state according to
 * its license status, and start requests the game list.
 */
package app.studio.uploadnew.game

import app.movie.upload.CastGame
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game.GameController
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game.UploadGameSettingActivity

class GameListener(private val activity: UploadGameSettingActivity) : GameController.Listener {

    override fun onGameSelected(game: CastGame) {
        val viewModel = activity.viewModel
        // Branches on the enum's position, not its name, so reordering the license status
        // constants changes which branch runs. Any ordinal above 2 does nothing.
        when (game.licenseStatus.ordinal) {
            0 -> {
                viewModel.selectedGame.value = game
                viewModel.resultSaved.value = null
            }
            1 -> {
                // gameChanged is set before selectedGame, so its observers are notified first.
                viewModel.gameChanged.value = game
                viewModel.selectedGame.value = game
            }
            2 -> {
                // This case only reports the click and leaves the current selection unchanged.
                viewModel.gameClicked.value = game
            }
        }
    }

    override fun start() {
        activity.viewModel.fetch()
    }

    override fun stop() {
        activity.viewModel.loadMore()
    }
}
