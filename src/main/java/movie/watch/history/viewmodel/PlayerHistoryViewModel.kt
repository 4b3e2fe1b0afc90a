/*
 * Exposes play history as LiveData and turns back presses into one-shot events that carry the
 * secondary history item.
 */
package movie.watch.history.viewmodel

import androidx.lifecycle.asLiveData
import app.base.CoroutineScopeHolder
import app.data.settings.PlayerSource
import app.player.history.PlaylistItem
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class PlayerHistoryViewModel(
    val playerHistoryUseCase: PlayerSource,
) : CoroutineScopeHolder() {

    /**
     * While true, handleBack drops the press without sending anything.
     */
    var busy = false

    val history = playerHistoryUseCase.history.asLiveData()
    /**
     * Buffered, so a send rarely suspends; receiveAsFlow hands each item to only one collector.
     */
    private val backChannel = Channel<PlaylistItem>(Channel.BUFFERED)
    val backEvents = backChannel.receiveAsFlow()

    fun handleBack() {
        if (!busy) {
            // A null secondary sends no event.
            playerHistoryUseCase.secondary?.let { item ->
                scope.launch {
                    backChannel.send(item)
                }
            }
        }
    }

}
