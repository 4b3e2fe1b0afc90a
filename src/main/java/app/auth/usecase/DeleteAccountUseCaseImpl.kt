/*
 * Chooses a session state from the premium status: Premium gives IdleState and any other status
 * gives LoadingState. fetchState only reports this choice. When the status is not Premium,
 * refreshState clears the push label, calls resume and then clears local data, and it turns any
 * thrown error into ErrorState.
 */
package app.auth.usecase

import app.data.repository.PlaybackController
import app.data.repository.RunController
import app.feed.result.SessionApi
import app.premium.PremiumStatus

class DeleteAccountUseCaseImpl(
    private val premiumRepository: RunController,
    private val authRepository: PlaybackController,
    private val cleanAuthHelper: CleanAuthHelper,
) : SessionApi {

    override suspend fun fetchState(): SessionApi.SessionState {
        return try {
            val state = when (premiumRepository.fetchConfig()) {
                is PremiumStatus.Premium -> SessionApi.SessionState.IdleState
                else -> SessionApi.SessionState.LoadingState
            }
            state
        } catch (e: Throwable) {
            SessionApi.SessionState.ErrorState(e)
        }
    }

    override suspend fun refreshState(): SessionApi.SessionState {
        try {
            when (premiumRepository.fetchConfig()) {
                is PremiumStatus.Premium -> return SessionApi.SessionState.IdleState
                else -> {
                    // will do nothing
                }
            }
            cleanAuthHelper.clearDeviceToken()

            try {
                authRepository.resume()
            } catch (e: Throwable) {
                // If resume throws, the label cleared above is written back for an ApiException
                // before the rethrow reaches the outer catch. clearLocal is then skipped, so local
                // data is kept.
                cleanAuthHelper.rollbackDeviceTokenIfNeeded(e)
                throw e
            }

            cleanAuthHelper.clearLocal()

            return SessionApi.SessionState.LoadingState
        } catch (e: Throwable) {
            return SessionApi.SessionState.ErrorState(e)
        }
    }
}
