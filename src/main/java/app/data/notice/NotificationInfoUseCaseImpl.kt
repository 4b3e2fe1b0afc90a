/*
 * Exposes notification info as LiveData from the repository's observeLiveState(). fetchFirst calls
 * refreshAll only while authRepository.isRunning() is true, but fetchNext calls clearAll without
 * that check.
 */
package app.data.notice

import androidx.lifecycle.LiveData
import app.data.repository.PlaybackController
import app.data.repository.SyncController2
import app.domain.contract.DataSource2
import app.domain.notification.NotificationInfo
import app.domain.resource.Resource

class NotificationInfoUseCaseImpl(
    private val notificationRepository: SyncController2,
    private val authRepository: PlaybackController
) : DataSource2 {

    override suspend fun fetchFirst() {
        if (authRepository.isRunning()) {
            notificationRepository.refreshAll()
        }
    }
    override suspend fun fetchNext() {
        notificationRepository.clearAll()
    }
    /**
     * Since this is a getter with no backing field, every read calls observeLiveState() again.
     */
    override val data: LiveData<Resource<NotificationInfo>>
        get() = notificationRepository.observeLiveState()
}
