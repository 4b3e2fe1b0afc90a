package app.capture.channeltab

import app.game.model.Game2

/**
 * Passes the chosen game to the dialog's sort state as the game filter; null clears it.
 */
class SortByTypeLambda(private val sortDialog: ChannelSortDialog) : (Game2?) -> Unit {
    override fun invoke(game: Game2?) {
        sortDialog.sortViewModel.updateGame(game)
    }
}
