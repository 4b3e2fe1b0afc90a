/*
 * Pages notifications from repository.loadRange forty at a time, keyed by item offset. Each page
 * is appended to the list already loaded. While authRepository.isRunning() is false, both fetch
 * methods yield an empty list and a null key, which drops what was loaded. setup collects
 * observeCount() in the caller's scope and flags every loaded item whose id matches the emitted
 * value as read.
 */
package app.data.notice

import app.data.repository.PlaybackController
import app.data.repository.SyncController2
import app.data.watch.PagingResult
import app.data.watch.PagingResourceFlowBase
import app.domain.contract.ListSource
import app.domain.notification.Notification as Notification2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NormalNotificationWatchUseCaseImpl(
    private val repository: SyncController2,
    private val authRepository: PlaybackController
) : PagingResourceFlowBase<List<Notification2>, Int>(), ListSource {

    override suspend fun fetchInitialData(): PagingResult<List<Notification2>, Int> =
        if (!authRepository.isRunning()) {
            PagingResult(emptyList(), null)
        } else {
            val notifications = repository.loadRange(40, 0)
            // A null key tells the paging base that nothing more can be loaded; a non-empty first
            // page continues at offset 40.
            val nextIndex = if (notifications.isNotEmpty()) 40 else null
            PagingResult(notifications, nextIndex)
        }

    override suspend fun fetchMoreData(
        groups: List<Notification2>,
        nextKey: Int
    ): PagingResult<List<Notification2>, Int> =
        if (!authRepository.isRunning()) {
            PagingResult(emptyList(), null)
        } else {
            val fetchedList = repository.loadRange(40, nextKey)
            // The key advances by the page size only if this page returned items; for example,
            // nextKey 80 becomes 120.
            val newNextIndex = if (fetchedList.isNotEmpty()) nextKey + 40 else null
            val combinedList = groups + fetchedList
            PagingResult(combinedList, newNextIndex)
        }

    override fun setup(scope: CoroutineScope) {
        // Mark the notification whose id is emitted as read
        repository.observeCount().onEach { id ->
            if (authRepository.isRunning()) {
                // If the resource value is null, the map is skipped and the value stays null; only
                // the copy is written back.
                mutate {
                    it.copy(
                        value = it.value?.map { data ->
                            if (data.id == id) data.copy(isRead = true) else data
                        }
                    )
                }
            }
        }.launchIn(scope)
    }
}
