/*
 * Implements CacheResetter's suspending reset as a single sync call on SyncController.
 */
package app.usecase.general

import app.support.util.Logger2
import app.data.repository.SyncController
import app.domain.settings.CacheResetter

class AppUpdateCheckUseCaseImpl(
    private val forceUpdateRepository: SyncController
) : CacheResetter {
    override suspend fun resetData() {
        try {
            forceUpdateRepository.sync()
        } catch (e: Throwable) {
            // Errors stop here and are passed as text to Logger2.d, so callers never see them.
            Logger2.d(e.toString())
        }
    }
}
