package app.domain.contract

import androidx.lifecycle.LiveData
import app.domain.notification.NotificationCounts
import app.domain.resource.Resource

/**
 * Counts arrive through data; fetchFirst starts over, fetchNext continues from there.
 */
interface DataSource2 {
    val data: LiveData<Resource<NotificationCounts>>

    suspend fun fetchFirst()

    suspend fun fetchNext()
}
