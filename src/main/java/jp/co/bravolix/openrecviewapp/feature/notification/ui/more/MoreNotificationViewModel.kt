/*
 * Exposes the ListLoader's paging state as LiveData and derives error events from it. Navigation
 * targets are published on linkRoute. Loading starts in init; retry refreshes, loadMore appends
 * only when the current state allows it, and read runs readJob. All work runs in viewModelScope
 * and is cancelled when the view model is cleared.
 */
package jp.co.bravolix.openrecviewapp.feature.notification.ui.more

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.toSingleLiveEvent
import app.support.util.LiveEvent
import app.domain.contract.ListLoader
import app.domain.contract.ActionHandler as NotificationReadUseCase
import app.domain.notification.Notification as Notification2
import app.domain.resource.PagingResource
import app.notification.ui.more.readJob
import kotlinx.coroutines.launch

class MoreNotificationViewModel(
    internal val importantWatchUseCase: ListLoader,
    internal val readUseCase: NotificationReadUseCase
) : ViewModel(), LifecycleObserver {
    /**
     * 重要なお知らせ
     */
    val importantNotices :
            LiveData<PagingResource<List<Notification2>>> =
        importantWatchUseCase.data.asLiveData()

    /**
     * ローディング状態
     */
    val loadingState = MutableLiveData(false)

    /**
     * エラー状態
     */
    val errorMessages: LiveEvent<Throwable> = importantNotices.map { it.exception  }.toSingleLiveEvent()

    /**
     * 遷移先アプリ内部URL
     */
    val linkRoute = LiveEvent<String>()

    init {
        // The loader is given the scope first; refresh then runs in its own coroutine.
        importantWatchUseCase.load(viewModelScope)
        viewModelScope.launch { importantWatchUseCase.refresh() }
    }

    fun reflectLinkRoute(url: String) {
        // An empty URL emits no route, so nothing navigates.
        if (url.isNotEmpty()) {
            linkRoute.setValue(url)
        }
    }

    /**
     * お知らせ読み込み
     */
    fun retry() {
        viewModelScope.launch { importantWatchUseCase.refresh() }
    }

    /**
     * お知らせ読み込み
     */
    fun loadMore() {
        viewModelScope.launch {
            // The value is null until an observer has started collection. The guard skips paging
            // while a load is running, after a failure, on the last page or without data, so
            // repeated loading-row binds do not stack requests.
            val oldValue = importantNotices.value
            if (
                oldValue != null &&
                !oldValue.isLoading &&
                !oldValue.isFailed &&
                oldValue.hasMore &&
                oldValue.value != null
            ) {
                // The next page is appended after the current list.
                importantWatchUseCase.loadMore()
            }
        }
    }

    /**
     * お知らせを既読にする
     */
    fun read(notification: Notification2) {
        viewModelScope.launch {
            readJob(notification)
        }
    }
}
