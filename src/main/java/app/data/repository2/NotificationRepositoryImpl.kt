/*
 * Uses two notification APIs and AppPreferences to expose unread counts, an unread-news flag and
 * paged notification lists. clearAll loads counts into LiveData through getNotificationInfo, which
 * also records the server's last activity time and sets the flag. cancelSync then saves that time
 * as the sync token and clears the flag. saveState sends each marked-read notification's id on a
 * channel that observeCount exposes.
 */
package app.data.repository2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.orThrow
import app.base.toDate
import app.base.toNotification
import app.support.util.Logger2
import app.data.api2.FeedApiService
import app.data.api2.UserApiService
import app.data.repository.SyncController2
import app.data.source.preference.AppPreferences
import app.domain.notification.NotificationInfo
import app.domain.notification.Notification as Notification2
import app.domain.resource.Resource
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.V5NotificationType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow

class NotificationRepositoryImpl constructor(
    private val authorizedApi: UserApiService,
    private val everyoneApi: FeedApiService,
    private val preferenceStorage: AppPreferences,
) : SyncController2 {
    /**
     * This stays null until clearAll first runs, and until then refreshAll does nothing.
     */
    private val notificationLiveData = MutableLiveData<Resource<NotificationInfo>>()
    private val countChannel: Channel<Long> = Channel(Channel.BUFFERED)
    /**
     * Null means no count fetch has run yet. True means news is newer than the stored sync token.
     */
    private val hasUnreadState = MutableStateFlow<Boolean?>(null)
    private var lastActivityTime: String? = null

    override suspend fun refreshAll() {
        // There is nothing to reset when counts were never loaded or totalCount is already 0.
        val value = notificationLiveData.value?.value ?: return
        if (value.totalCount == 0) {
            return
        }

        // Counts are zeroed locally before the network call. If the call fails, it is only logged
        // and the zero counts stay.
        notificationLiveData.value = Resource(NotificationInfo(0, 0))
        try {
            (authorizedApi.markNoticesRead())
        } catch (e: Throwable) {
            Logger2.log(e.toString())
        }
    }

    override fun observeSyncing(): StateFlow<Boolean?> {
        return hasUnreadState
    }

    override fun cancelSync() {
        lastActivityTime?.let { preferenceStorage.setLastSyncToken(it) }
        hasUnreadState.value = false
    }

    override suspend fun saveState(notification: Notification2) {
        (authorizedApi.markNotificationRead(notification.id))
        // The id is sent only after markNotificationRead returns. If that call throws, nothing is
        // sent and the exception reaches the caller.
        countChannel.send(notification.id)
    }

    override suspend fun clearAll() {
        // The previous data stays available while loading, and the error state also carries the
        // last value.
        notificationLiveData.value = Resource.loadingFrom(notificationLiveData.value)
        try {
            notificationLiveData.value = Resource(getNotificationInfo())
        } catch (e: Exception) {
            notificationLiveData.value = Resource.error(e, notificationLiveData.value)
        }
    }

    override fun observeLiveState(): LiveData<Resource<NotificationInfo>> {
        return notificationLiveData
    }

    override fun observeCount(): Flow<Long> {
        return countChannel.receiveAsFlow()
    }

    override suspend fun loadRange(page: Int, pageSize: Int): List<Notification2> {
        return (authorizedApi.getNotifications(page, pageSize, V5NotificationType.NORMAL)).orThrow().nonNullItems.map { it.toNotification() }
    }

    override suspend fun loadRecent(page: Int, pageSize: Int): List<Notification2> {
        return (authorizedApi.getNotifications(page, pageSize, V5NotificationType.IMPORTANT)).orThrow().nonNullItems.map { it.toNotification() }
    }

    suspend fun getNotificationInfo(): NotificationInfo {
        val nonNullItem = (everyoneApi.getNotificationCount()).orThrow().nonNullItem
        // Kept so cancelSync can persist it later. A null from the server also clears it.
        lastActivityTime = nonNullItem.news_last_activity
        val latest = nonNullItem.news_last_activity?.toDate()
        val lastSync = preferenceStorage.getLastSyncToken()?.toDate()

        // With no stored token the flag is true even if the server sent no time. With a token but
        // no server time it is false. Otherwise it is true only when the token predates the latest
        // activity.
        hasUnreadState.value = when {
            lastSync == null -> true
            latest == null -> false
            else -> lastSync.before(latest)
        }

        // Missing counts become 0, so both fields always hold a number.
        val important = nonNullItem.unread_count_by_type?.important ?: 0
        val normal = nonNullItem.unread_count_by_type?.normal ?: 0
        return NotificationInfo(important, normal)
    }
}
