/*
 * Serves FlagSource by forwarding to a PlaybackController: the Flow reports its running state and
 * the LiveData its busy state, each read from the controller on every call.
 */
package app.data.usecase

import androidx.lifecycle.LiveData
import app.data.repository.PlaybackController
import app.domain.FlagSource
import kotlinx.coroutines.flow.Flow

class LoginStateUseCaseImpl(
    private val authRepository: PlaybackController,
) : FlagSource {
    override fun flagFlow(): Flow<Boolean> {
        return authRepository.observeRunning()
    }
    override fun getFlag(): LiveData<Boolean> {
        return authRepository.observeBusy()
    }
}
