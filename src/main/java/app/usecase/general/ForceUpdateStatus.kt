/*
 * Exposes SyncController's syncing stream as the EnabledSource flag and passes the Flow through
 * unchanged.
 */
package app.usecase.general

import app.data.repository.SyncController
import app.domain.settings.EnabledSource
import kotlinx.coroutines.flow.Flow

class ForceUpdateStatus(
    private val forceUpdateRepository: SyncController
) : EnabledSource {
    override fun enabledFlow(): Flow<Boolean> = forceUpdateRepository.observeSyncing()
}
