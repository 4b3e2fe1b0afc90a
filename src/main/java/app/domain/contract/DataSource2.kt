/*
 * Declares a LiveData of Resource-wrapped NotificationInfo, filled by the suspending calls
 * fetchFirst and fetchNext.
 */
package app.domain.contract

import androidx.lifecycle.LiveData
import app.domain.notification.NotificationInfo
import app.domain.resource.Resource

interface DataSource2 {
    val data: LiveData<Resource<NotificationInfo>>

    suspend fun fetchFirst()

    suspend fun fetchNext()
}
