/*
 * Adapts RunController to SyncState, delegating both the running check and the running-state Flow
 * directly.
 */
package app.usecase.premium

import app.data.repository.RunController
import app.domain.sync2.SyncState
import kotlinx.coroutines.flow.Flow

class PremiumStatus(
    private val premiumRepository: RunController,
) : SyncState {
    override fun isSyncing(): Boolean = premiumRepository.isRunning()
    override fun syncingFlow(): Flow<Boolean> = premiumRepository.observeRunning()
}
