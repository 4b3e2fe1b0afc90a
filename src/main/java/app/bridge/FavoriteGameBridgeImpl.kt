/*
 * Toggles a game's favorite state on a GlobalScope coroutine: the repository call is chosen from
 * the current flag, then a new Game with that flag inverted goes to the listener, and any
 * Exception goes to onError.
 */
package app.bridge

import app.data.repository.RecordSource
import app.legacy.observer.CoroutineUtils
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FavoriteGameBridgeImpl(
    private val repository: RecordSource
) : FavoriteGameBridge {

    override fun invoke(game: Game, listener: ResultListener<Game>) {
        GlobalScope.launch {
            try {
                val data = game
                // A favorite game is sent to exportRecord and any other game to importRecord, each
                // after toGame2 conversion.
                if (game.isFavorite()) {
                    repository.exportRecord(CoroutineUtils.toGame2(data))
                } else {
                    repository.importRecord(CoroutineUtils.toGame2(data))
                }
                val newData = Game()
                newData.copy(game)
                // A game that was favorite gets 0 and any other gets 1.
                newData.setIsFavorite(if (game.isFavorite()) 0 else 1)

                listener.onSuccess(newData)
            } catch (e: Exception) {
                listener.onError(CoroutineUtils.toFenronorError(e))
            }
        }
    }
}
