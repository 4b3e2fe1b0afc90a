/*
 * Exposes one game's paged capture list to a discover screen, along with the chosen sort, loading
 * flags and errors. The SearchSuggester's data and secondary flows become LiveData. Each user
 * action launches a coroutine in viewModelScope that calls one of the suggester's suspend methods.
 * setupSortFilter must run first, because it starts the suggester's load for the game's id. Two
 * boolean state flows are set true before a refresh or sort change and false after it, so
 * observers can show progress.
 */
package app.discover.gamecapture

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.toSingleLiveEvent
import app.capture.Capture
import app.capture.GameCaptureSortType
import app.discover.ui.observers.DiscoverViewModelContract
import app.domain.resource.PagingResource
import app.feed.search.SearchSuggester
import app.game.model.Game2
import app.support.util.LiveEvent
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class GameCaptureViewModel constructor(
    private val watchUseCase: SearchSuggester
) : ViewModel(),
    DiscoverViewModelContract<GameCaptureSortType> {

    /**
     * Null until setupSortFilter runs, so reading game earlier throws IllegalStateException from
     * checkNotNull.
     */
    var sortFilter: Game2? = null

    /** The game whose captures are listed; set by setupSortFilter before the list is shown. */
    val game: Game2
        get() = checkNotNull(sortFilter)

    private val loadingState = MutableStateFlow(false)
    val isLoadingLiveData: LiveData<Boolean> =
        loadingState.asLiveData()

    private val refreshingState = MutableStateFlow(false)
    val isRefreshingLiveData: LiveData<Boolean> =
        refreshingState.asLiveData()

    val currentItem: LiveData<GameCaptureSortType> =
        watchUseCase.secondary.asLiveData()
    override val data: LiveData<PagingResource<List<Capture>>> =
        watchUseCase.data.asLiveData()
    /**
     * Built from data, so an error can only surface when data emits a resource.
     */
    override val error: LiveEvent<Throwable> =
        data.map { it.exception }.toSingleLiveEvent()

    /**
     * Acts as a run-once guard for setupSortFilter and is never cleared here.
     */
    var hasMore = false

    // The refresh flag drives the pull-to-refresh spinner, the sort flag the progress overlay.
    override fun getMembershipStatus(): LiveData<Boolean> = isLoadingLiveData

    override fun getPremiumState(): LiveData<Boolean> = isRefreshingLiveData

    override val refreshManager: ForceRefreshManager
        get() = forceRefreshManager

    /**
     * Lazy because the callback refers to forceRefreshManager itself; here reset runs before the
     * refresh, while fetch resets after it.
     */
    val forceRefreshManager: ForceRefreshManager by lazy { ForceRefreshManager {
        viewModelScope.launch {
            forceRefreshManager.reset()
            watchUseCase.refresh()
        }
    } }

    suspend fun fetch() {
        watchUseCase.refresh()
        forceRefreshManager.reset()
    }

    override fun refresh() {
        viewModelScope.launch {
            loadingState.value = true
            watchUseCase.refresh()
            loadingState.value = false
        }
    }

    fun handleChangeSortType(sortType: GameCaptureSortType) {
        viewModelScope.launch {
            refreshingState.value = true
            watchUseCase.update(sortType)
            refreshingState.value = false
        }
    }

    /**
     * This delegates to the suggester's retry, and hasMore is not checked.
     */
    fun loadMore() {
        viewModelScope.launch {
            watchUseCase.retry()
        }
    }

    /**
     * Goes through fetch, so unlike refresh it also resets forceRefreshManager and leaves
     * loadingState untouched.
     */
    fun retry() {
        viewModelScope.launch {
            fetch()
        }
    }

    fun setup() {
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }

    /**
     * Only the first call starts the watch and the first load; later calls, e.g. from a recreated
     * screen, only set the game again.
     */
    fun setupSortFilter(game: Game2) {
        sortFilter = game
        if (hasMore) return
        hasMore = true
        watchUseCase.load(game.id, viewModelScope)
        setup()
    }

}
