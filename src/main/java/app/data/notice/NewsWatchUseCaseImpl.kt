/*
 * refresh calls clearAll only when observeSyncing() currently holds null, so any non-null value,
 * true or false, skips it. cancel and observeLoading pass straight through to the same repository.
 */
package app.data.notice

import app.data.repository.SyncController2
import app.domain.contract.Refreshable
import kotlinx.coroutines.flow.StateFlow

class NewsWatchUseCaseImpl(
    private val notificationRepository: SyncController2
) : Refreshable {

    override suspend fun refresh() = notificationRepository.observeSyncing().value?.let {
        // already set, nothing to fetch
    } ?: notificationRepository.clearAll()

    override fun cancel() = notificationRepository.cancelSync()
    override fun observeLoading(): StateFlow<Boolean?> = notificationRepository.observeSyncing()
}
