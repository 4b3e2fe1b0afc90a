/*
 * Combines a normal notification source and an important one into a single nullable PagingResource
 * of screen data. It starts both sources when created, and refreshes them each time the login flag
 * turns true. Errors are derived from each combined resource's exception, and a non-empty link is
 * sent out on messages. The init block sets up notificationResource before errors is mapped from
 * it, and it starts the sources last.
 */
package jp.co.bravolix.openrecviewapp.feature.notification.ui

import androidx.arch.core.util.Function
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.domain.FlagSource
import app.domain.contract.ActionHandler
import app.domain.contract.ListLoader
import app.domain.contract.ListSource
import app.notification.ui.NotificationViewData
import app.notification.ui.ViewDataCombiner
import app.notification.ui.markReadNotification
import app.domain.notification.Notification as Notification2
import app.domain.resource.PagingResource
import app.base.awaitBoth
import app.base.combineLatestPair
import app.base.toSingleLiveEvent
import app.support.util.LiveEvent
import kotlinx.coroutines.launch

class NotificationViewModel(
    val normalWatchUseCase: ListSource,
    val importantWatchUseCase: ListLoader,
    val readUseCase: ActionHandler,
    authWatchUseCase: FlagSource
) : ViewModel(), LifecycleObserver {

    /**
     * The login flag is also a source of notificationResource, so each true value triggers a
     * refresh of both lists.
     */
    val isLoggedIn: LiveData<Boolean> = authWatchUseCase.getFlag()
    val notificationResource: LiveData<PagingResource<NotificationViewData>?>

    val loadingState = MutableLiveData<Boolean>()
    val errors: LiveEvent<Throwable>
    val messages = LiveEvent<String?>()

    init {
        // The mediator starts at null, which the controller shows as an empty screen until the
        // first combined pair arrives.
        notificationResource = MediatorLiveData<PagingResource<NotificationViewData>?>().apply {
            value = null
            // Each paired update from the two sources is turned into screen data by
            // CombinedWatchObserver and written to this mediator.
            addSource(
                combineLatestPair(this@NotificationViewModel.normalWatchUseCase.data.asLiveData(),
                    this@NotificationViewModel.importantWatchUseCase.data.asLiveData()),
                CombinedWatchObserver(
                    this,
                    this@NotificationViewModel
                )
            )
            // A false value is ignored, so the last shown data stays in place after logout.
            addSource(isLoggedIn) { isLogin ->
                if (isLogin) {
                    // Each true value launches a separate refresh in viewModelScope, which is
                    // cancelled when the ViewModel is cleared.
                    viewModelScope.launch {
                        fetch()
                    }
                }
            }

        }

        // errors follows each combined resource and gives its exception, or null if there is none.
        errors = Transformations.map(
            notificationResource,
            ResourceDataFunction
        ).toSingleLiveEvent()

        // The normal source is collected and the important source loaded in viewModelScope, so
        // both stop when the ViewModel is cleared.
        this.normalWatchUseCase.collect(viewModelScope)
        this.importantWatchUseCase.load(viewModelScope)
    }

    class CombinedWatchObserver(
        private val liveData: MediatorLiveData<PagingResource<NotificationViewData>?>,
        val model: NotificationViewModel
    ) : Observer<Pair<PagingResource<List<Notification2>>, PagingResource<List<Notification2>>>> {
        override fun onChanged(pair: Pair<PagingResource<List<Notification2>>, PagingResource<List<Notification2>>>) {
            val (normal, important) = pair
            // The important resource is reduced with toResource before it is combined with the
            // normal paging resource. loadMore below pages only the normal source.
            liveData.value = normal.combine(important.toResource(), ViewDataCombiner(this))
        }
    }

    suspend fun fetch() {
        // Refreshes the normal and important sources together through awaitBoth.
        awaitBoth(
            { normalWatchUseCase.refresh() },
            { importantWatchUseCase.refresh() }
        )
    }

    fun markRead(notification: Notification2) {
        // Marking is launched in viewModelScope, so the call returns at once and the work stops if
        // the ViewModel is cleared.
        viewModelScope.launch { markReadNotification(notification) }
    }

    /**
     * Empty links are ignored, so a notice without a link only gets marked read.
     */
    fun browse(notification: Notification2) {
        // A non-empty link is posted on messages for observers to act on.
        if (notification.linkUrl.isNotEmpty()) messages.setValue(notification.linkUrl)
    }

    fun loadMore() {
        // Only the normal source is paged. The important list is left as it is.
        viewModelScope.launch { normalWatchUseCase.loadMore() }
    }

    private object ResourceDataFunction : Function<PagingResource<NotificationViewData>?, Throwable?> {
        override fun apply(input: PagingResource<NotificationViewData>?): Throwable? {
            // A null resource gives a null error.
            return input?.exception
        }
    }
}
