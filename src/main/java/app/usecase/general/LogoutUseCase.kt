/*
 * Dismissing stops PlaybackController, pauses RunController, then clears the session, in that
 * order.
 */
package app.usecase.general

import app.data.repository.PlaybackController
import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.domain.settings.DismissAction

class LogoutUseCase(
    private val authRepository: PlaybackController,
    private val meRepository: SessionRepository,
    private val premiumRepository: RunController
) : DismissAction {
    override fun dismiss() {
        // Nothing is caught here, so a throw skips the remaining steps.
        authRepository.stop()
        premiumRepository.pause()
        meRepository.clearSession()
    }
}
