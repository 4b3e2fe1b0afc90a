/*
 * Refreshes the profile from SessionRepository, then copies its premium status into RunController
 * and its hidden channel ids into TagStore. It returns Success only when all three steps finish.
 */
package app.usecase.premium

import app.support.util.Logger2
import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.data.repository.TagStore
import app.domain.resource.Result2
import app.domain.sync2.OnceFetcher

class OnChangePremiumUseCaseImpl(
    private val meRepository: SessionRepository,
    private val premiumRepository: RunController,
    private val hiddenChannelRepository: TagStore
) : OnceFetcher {
    override suspend fun fetchOnce(): Result2<Unit> {
        return try {
            val res = meRepository.fetchProfile()
            premiumRepository.setConfig(res.data.premiumStatus)
            hiddenChannelRepository.replaceAll(res.hiddenChannelIds)
            Result2.Success(Unit)
        } catch (e: Throwable) {
            Logger2.d(e.toString())
            // Any failure, even one after setConfig succeeded, empties the hidden channels before
            // Failure is returned.
            hiddenChannelRepository.clear()
            Result2.Failure(e)
        }
    }
}
