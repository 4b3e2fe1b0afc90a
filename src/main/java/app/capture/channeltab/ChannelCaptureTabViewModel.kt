/*
 * Turns a use case that watches a channel's popular captures into LiveData for a tab screen. setup
 * binds the use case once to the channel id, and the refresh, sort, paging and retry calls each
 * launch use-case work in viewModelScope. The refresh and sort busy flags are state flows held
 * true around the awaited call. The item stream feeds both the list and a one-shot error event.
 * setup has to run before channel is read.
 */
package app.capture.channeltab

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.PremiumStateProvider
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent
import app.capture.Capture
import app.capture.ChannelSyleVioSortType
import app.capture.Period
import app.channel.model.Channel
import app.domain.resource.PagingResource
import app.domain.usecase.WatchChannelCasterPopularCapturesUseCase
import app.text.UiText
import app.ui.binding.title
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

/**
 * Exposes sort-busy state as the premium state and refresh-busy state as the membership status for
 * the provider interface.
 */
class ChannelCaptureTabViewModel(
    private val watchUseCase: WatchChannelCasterPopularCapturesUseCase
) : ViewModel(),
    PremiumStateProvider<ChannelSyleVioSortType> {
    /**
     * Functions, so they can name sorting and refreshing, which are declared further down and set
     * up later in construction.
     */
    override fun getPremiumState(): LiveData<Boolean> = sorting
    override fun getMembershipStatus(): LiveData<Boolean> = refreshing

    // Ranking title derived from the period of the selected sort type
    val uiState: LiveData<UiText> =
        CaptureDataFlow(SortTypeFlow(watchUseCase.selected).distinctUntilChanged())
            .asLiveData()

    /**
     * Sets the flag before the suspending refresh and clears it after, so refreshing stays true
     * for the whole call.
     */
    override fun refresh() {
        viewModelScope.launch {
            refreshState.value = true
            watchUseCase.refresh()
            refreshState.value = false
        }
    }

    /**
     * Awaits the reload before clearing forceRefreshManager; retry launches this in
     * viewModelScope.
     */
    suspend fun fetch() {
        watchUseCase.refresh()
        forceRefreshManager.clear()
    }

    private val refreshState = MutableStateFlow(false)
    val refreshing: LiveData<Boolean> = refreshState.asLiveData()

    private val sortingState = MutableStateFlow(false)
    val sorting: LiveData<Boolean> = sortingState.asLiveData()

    val sortType: LiveData<ChannelSyleVioSortType> = watchUseCase.selectedLive.asLiveData()

    val items: LiveData<PagingResource<List<Capture>>> = watchUseCase.data.asLiveData()
    /**
     * Each items emission is mapped to its exception and delivered as a single event.
     */
    val errors: LiveEvent<Throwable> =
        Transformations.map(items) { it.exception }.toSingleLiveEvent()

    /**
     * lazy lets the callback refer to forceRefreshManager itself; the callback clears it, then
     * asks the use case to force a refresh.
     */
    val forceRefreshManager: ForceRefreshManager by lazy { ForceRefreshManager {
        viewModelScope.launch {
            forceRefreshManager.clear()
            watchUseCase.forceRefresh()
        }
    } }

    /**
     * Reading this before the first setup throws UninitializedPropertyAccessException.
     */
    lateinit var channel: Channel
        private set
    private var isSetup = false

    fun setup(channel: Channel) {
        this.channel = channel

        // Later calls only replace channel; the use case stays bound to the id from the first
        // call.
        if (isSetup) return
        isSetup = true

        watchUseCase(
            channel.id,
            viewModelScope
        )
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }

    fun handleChangeSortType(nextSortType: ChannelSyleVioSortType) {
        viewModelScope.launch {
            // Held true while the update suspends; getPremiumState exposes it.
            sortingState.value = true
            watchUseCase.update(nextSortType)
            sortingState.value = false
        }
    }

    fun loadMore() {
        viewModelScope.launch { watchUseCase.loadMore() }
    }

    fun retry() {
        viewModelScope.launch { fetch() }
    }

    // Emits the period of each sort type
    private class SortTypeFlow(
        private val source: Flow<ChannelSyleVioSortType>
    ) : Flow<Period> {
        /**
         * Each collect re-collects source, and distinctUntilChanged follows this flow, so
         * switching between two sort types with the same period emits no new title.
         */
        override suspend fun collect(collector: FlowCollector<Period>) {
            source.collect { collector.emit(it.period) }
        }
    }

    // Emits the ranking title of each period
    private class CaptureDataFlow(
        private val source: Flow<Period>
    ) : Flow<UiText> {
        override suspend fun collect(collector: FlowCollector<UiText>) {
            source.collect { collector.emit(it.title) }
        }
    }
}
