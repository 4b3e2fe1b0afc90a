/*
 * Turns each tick of the playback controller's observeTick flow into a clearLocal call, exposed as
 * a stream of Unit events.
 */
package app.auth.usecase

import app.data.repository.PlaybackController
import app.feed.result.EventSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.onEach

class ForceLogoutCheckUseCaseImpl(
    private val authRepository: PlaybackController,
    private val cleanAuthHelper: CleanAuthHelper,

    ) : EventSource {
    override val events: Flow<Unit>
        // local auth data is cleared on every emission
        get() = authRepository.observeTick().buffer(0).onEach {
            cleanAuthHelper.clearLocal()
        }
}
