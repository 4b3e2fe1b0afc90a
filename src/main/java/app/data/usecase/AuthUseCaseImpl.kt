/*
 * Answers Toggle queries by reading a PlaybackController on each call, keeping no state of its
 * own.
 */
package app.data.usecase

import app.channel.model.Channel
import app.data.repository.PlaybackController
import app.domain.Toggle

class AuthUseCaseImpl(private val authRepository: PlaybackController) : Toggle {
    override fun isActive() = authRepository.isRunning()
    override fun canHandle(channel: Channel): Boolean {
        // True only when the channel's recxUserId equals the controller's current duration;
        // nothing else about the channel is compared.
        return authRepository.duration == channel.recxUserId
    }
}
