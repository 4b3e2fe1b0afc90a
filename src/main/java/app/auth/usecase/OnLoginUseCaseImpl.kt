/*
 * Loads the profile, applies its premium status to the run controller and replaces the stored
 * hidden channel IDs. On any failure it logs, clears the hidden channels and returns that Failure.
 */
package app.auth.usecase

import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.data.repository.TagStore
import app.domain.resource.Result2
import app.feed.result.PageFetcher
import app.support.util.Logger2

class OnLoginUseCaseImpl(
    private val meRepository: SessionRepository,
    private val premiumRepository: RunController,
    private val hiddenChannelRepository: TagStore
) : PageFetcher {

    override suspend fun fetchPage(): Result2<Unit> {
        val result: Result2<Unit> = try {
            val user = meRepository.fetchProfile()
            premiumRepository.setConfig(user.data.premiumStatus)
            hiddenChannelRepository.replaceAll(user.hiddenChannelIds)
            Result2.Success(Unit)
        } catch (throwable: Throwable) {
            Result2.Failure(throwable)
        }
        when (result) {
            is Result2.Failure -> {
                Logger2.d(result.exception.toString())
                // This runs for a failure at any step, even after setConfig succeeded, so hidden
                // channels are emptied rather than left as they were.
                hiddenChannelRepository.clear()
            }
            is Result2.Success -> Unit
        }
        return result
    }
}
