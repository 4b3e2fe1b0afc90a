/*
 * Declares notification sync: refresh and cancel calls with a StateFlow of nullable syncing state,
 * suspend save, clear and paged loads of Notification2, and LiveData and Flow views of the
 * notification info and a nullable count.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import app.domain.notification.NotificationInfo
import app.domain.notification.Notification as Notification2
import app.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface SyncController2 {
    suspend fun refreshAll()

    fun observeSyncing(): StateFlow<Boolean?>

    fun cancelSync()

    suspend fun saveState(notification: Notification2)

    suspend fun clearAll()

    fun observeLiveState(): LiveData<Resource<NotificationInfo>>

    fun observeCount(): Flow<Long?>

    suspend fun loadRange(
        startInclusive: Int,
        endExclusive: Int,
    ): List<Notification2>

    suspend fun loadRecent(count: Int, offset: Int): List<Notification2>
}
