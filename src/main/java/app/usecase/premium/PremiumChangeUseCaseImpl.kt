/*
 * Resets RunController's state and reports the outcome as a Result2 instead of throwing.
 */
package app.usecase.premium

import app.data.repository.RunController
import app.domain.resource.Result2
import app.domain.sync2.NowFetcher

class PremiumChangeUseCaseImpl(
    private val premiumRepository: RunController,
) : NowFetcher {
    override suspend fun fetchNow(): Result2<Unit> {
        return try {
            premiumRepository.resetState()
            Result2.Success(Unit)
        } catch (e: Throwable) {
            // Every Throwable from the reset becomes Failure, and nothing is logged.
            Result2.Failure(e)
        }
    }
}
