/*
 * Exposes a channel's capture list to the screen by turning the search listener's flows into
 * LiveData. prepareIfNeeded must run first to set the channel and, once per instance, start the
 * load and setup refresh. Sorting, load-more, retry and refresh each launch a job in
 * viewModelScope that delegates to the same listener. Two private state flows record whether a
 * refresh or a sort change is running.
 */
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

class ChannelCaptureListViewModel(
    val watchUseCase: SearchListener
) : ViewModel(), DiscoverViewModelContract<ChannelCaptureSortType> {

    /**
     * Reading this before prepareIfNeeded has run throws, since it is lateinit.
     */
    lateinit var channel: Channel
    var initialized: Boolean = false

    private val refreshingState = MutableStateFlow(false)

    val refreshing: LiveData<Boolean> = refreshingState.asLiveData()

    private val loadingMoreState = MutableStateFlow(false)

    val loadingMore: LiveData<Boolean> = loadingMoreState.asLiveData()

    /**
     * Read from the listener's secondary flow; this class never writes it directly.
     */
    val sortType: LiveData<ChannelCaptureSortType> = watchUseCase.secondary.asLiveData()

    override val data: LiveData<PagingResource<List<Capture>>> = watchUseCase.data.asLiveData()

    // region error
    private val exceptions: LiveData<Throwable?> = data.map { it.exception }

    /**
     * Built from the exception of every data emission, which may be null.
     */
    override val error: LiveEvent<Throwable> = exceptions.toSingleLiveEvent()
    // endregion

    override val refreshManager: ForceRefreshManager by lazy { ForceRefreshManager {
        // Refreshes the list first and completes the force-refresh request once the refresh
        // has returned.
        viewModelScope.launch {
            watchUseCase.refresh()
            refreshManager.complete()
        }
    } }

    // The refresh flag drives the pull-to-refresh spinner, the sort flag the progress overlay.
    override fun getMembershipStatus(): LiveData<Boolean> = refreshing

    override fun getPremiumState(): LiveData<Boolean> = loadingMore

    /**
     * Only the first call starts the watch and the first load; later calls, e.g. from a recreated
     * screen, only set the channel again.
     */
    fun prepareIfNeeded(channel: Channel) {
        this.channel = channel
        if (initialized) return
        initialized = true
        // The load is given viewModelScope, so its work is tied to this view model's lifetime.
        watchUseCase.load(channel.id, viewModelScope)
        viewModelScope.launch { watchUseCase.setupJob() }
    }

    fun changeSortType(sortType: ChannelCaptureSortType) {
        // The listener also serves as the sort source, and loadingMore stays true until its update
        // returns.
        viewModelScope.launch { changeSortTypeJob(loadingMoreState, watchUseCase, sortType) }
    }

    fun loadMore() {
        viewModelScope.launch { watchUseCase.loadMoreJob() }
    }

    fun retry() {
        // Retry goes through fetch, so it also completes any pending force-refresh request.
        viewModelScope.launch { retryJob() }
    }

    override fun refresh() {
        viewModelScope.launch {
            // Unlike fetch, this path drives the refreshing flag and leaves the refresh manager
            // alone.
            refreshingState.value = true
            watchUseCase.refresh()
            refreshingState.value = false
        }
    }

    suspend fun fetch() {
        watchUseCase.refresh()
        refreshManager.complete()
    }
}
