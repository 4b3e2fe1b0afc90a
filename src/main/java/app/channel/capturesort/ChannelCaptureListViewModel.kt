package app.channel.capturesort

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent
import app.capture.Capture
import app.capture.ChannelCaptureSortType
import app.channel.model.Channel
import app.discover.ui.observers.DiscoverViewModelContract
import app.domain.resource.PagingResource
import app.feed.search.SearchListener
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Exposes capture list state for a channel by bridging the flows of watchUseCase into LiveData for
 * the discover UI contract.
 */
class ChannelCaptureListViewModel(
    val watchUseCase: SearchListener
) : ViewModel(), DiscoverViewModelContract<ChannelCaptureSortType> {

    var channel: Channel? = null
    var initialized: Boolean = false

    private val refreshingState = MutableStateFlow(false)

    override val refreshing: LiveData<Boolean> = refreshingState.asLiveData()

    private val loadingMoreState = MutableStateFlow(false)

    override val loadingMore: LiveData<Boolean> = loadingMoreState.asLiveData()

    val sortType: LiveData<ChannelCaptureSortType> = watchUseCase.sortType.asLiveData()

    override val data: LiveData<PagingResource<List<Capture>>> = watchUseCase.data.asLiveData()

    // region error
    private val exceptions: LiveData<Throwable?> = data.map { it.exception }

    /**
     * Error is derived from every data emission, so a resource without an exception emits null;
     * wrapping it as a single event keeps a past error from replaying to a new observer.
     */
    override val error: LiveEvent<Throwable> = exceptions.toSingleLiveEvent()
    // endregion

    override val refreshManager: ForceRefreshManager = ForceRefreshManager {
        // Completes the force-refresh request before loading more, so the manager is already
        // settled while loadMore is suspended.
        viewModelScope.launch {
            refreshManager.complete()
            watchUseCase.loadMore()
        }
    }

    /**
     * refreshingState returns to false only if refresh returns normally; a thrown exception leaves
     * it true.
     */
    override fun refresh() {
        viewModelScope.launch {
            refreshingState.value = true
            watchUseCase.refresh()
            refreshingState.value = false
        }
    }

    /**
     * Suspends the caller until refresh finishes, then completes any pending force refresh.
     */
    suspend fun fetch() {
        watchUseCase.refresh()
        refreshManager.complete()
    }
}
