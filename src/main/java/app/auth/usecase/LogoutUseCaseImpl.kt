/*
 * Clears the device token, calls skip on the repository, then clears local state, returning
 * Success or, for anything thrown, Failure.
 */
package app.auth.usecase

import app.data.repository.PlaybackController
import app.domain.resource.Result2
import app.feed.result.ItemFetcher

class LogoutUseCaseImpl(
    private val authRepository: PlaybackController,
    private val cleanAuthHelper: CleanAuthHelper,
) : ItemFetcher {
    override suspend fun fetchItems(): Result2<Unit> = try {
        cleanAuthHelper.clearDeviceToken()
        try {
            authRepository.skip()
        } catch (throwable: Throwable) {
            // Rethrown after the rollback call so clearLocal is skipped and the outer catch
            // returns Failure.
            cleanAuthHelper.rollbackDeviceTokenIfNeeded(throwable)
            throw throwable
        }
        cleanAuthHelper.clearLocal()
        Result2.Success(Unit)
    } catch (throwable: Throwable) {
        Result2.Failure(throwable)
    }
}
