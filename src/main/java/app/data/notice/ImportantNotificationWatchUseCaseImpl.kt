/*
 * Pages notifications from repository.loadRecent forty at a time, using the item offset as the
 * paging key. While authRepository.isRunning() is false, both fetch methods return an empty list
 * with a null key, so an accumulated list is not carried over. fetchMoreData appends each new page
 * to the accumulated list. setup starts collecting observeCount() in the given scope; each emitted
 * id marks the matching items in the current value as read through mutate.
 */
package app.data.notice

import app.data.repository.PlaybackController
import app.data.repository.SyncController2
import app.data.watch.PagingResult
import app.data.watch.PagingResourceFlowBase
import app.domain.contract.ListLoader
import app.domain.notification.Notification as Notification2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ImportantNotificationWatchUseCaseImpl(
    private val repository: SyncController2,
    private val authRepository: PlaybackController
) : PagingResourceFlowBase<List<Notification2>, Int>(), ListLoader {

    override suspend fun fetchInitialData(): PagingResult<List<Notification2>, Int> =
        if (!authRepository.isRunning()) {
            PagingResult(emptyList(), null)
        } else {
            val notifications = repository.loadRecent(40, 0)
            // An empty first page gives a null key, which ends paging; otherwise the next offset
            // is 40.
            val nextIndex = if (notifications.isNotEmpty()) 40 else null
            PagingResult(notifications, nextIndex)
        }

    override suspend fun fetchMoreData(
        accumulated: List<Notification2>,
        nextToken: Int
    ): PagingResult<List<Notification2>, Int> =
        if (!authRepository.isRunning()) {
            PagingResult(emptyList(), null)
        } else {
            val fetchedList = repository.loadRecent(40, nextToken)
            // Example: nextToken 40 with a non-empty page gives key 80, while an empty page gives
            // null and stops further loads.
            val newNextIndex = if (fetchedList.isNotEmpty()) nextToken + 40 else null
            val combinedList = accumulated + fetchedList
            PagingResult(combinedList, newNextIndex)
        }

    override fun setup(scope: CoroutineScope) {
        // Mark the notification whose id is emitted as read
        repository.observeCount().onEach {
            if (authRepository.isRunning()) {
                mutate { currentResource ->
                    val updatedList = currentResource.value?.map { item ->
                        if (item.id == it) item.copy(isRead = true) else item
                    }
                    currentResource.copy(value = updatedList)
                }
            }
        }.launchIn(scope)
    }
}
