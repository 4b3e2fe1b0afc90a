package app.usecase.analytics

import app.analytics2.UserForAnalytics
import app.data.repository.PlaybackController
import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.domain.account.AccountSource
import kotlinx.coroutines.flow.combine

class AnalyticsUseCaseImpl(
    private val authRepository: PlaybackController,
    private val premiumRepository: RunController,
    private val meRepository: SessionRepository
) : AccountSource {

    /**
     * combine emits only after all four flows have emitted at least once, then again whenever any
     * of them changes. legacyUserId is null while there is no session.
     */
    override fun accountFlow() = combine(
        meRepository.observeSession(),
        authRepository.observeRunning(),
        authRepository.observeDuration(),
        premiumRepository.observeRunning()
    ) { user, isLogin, userId, isPremium ->
        UserForAnalytics(
            recxUserId = userId,
            legacyUserId = user?.legacyId,
            isLogin = isLogin,
            isPremium = isPremium
        )
    }

}
