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

    var sortFilter: Game2? = null

    private val loadingState = MutableStateFlow(false)
    override val isLoadingLiveData: LiveData<Boolean> =
        loadingState.asLiveData()

    private val refreshingState = MutableStateFlow(false)
    override val isRefreshingLiveData: LiveData<Boolean> =
        refreshingState.asLiveData()

    val currentItem: LiveData<GameCaptureSortType> =
        watchUseCase.sortType().asLiveData()
    override val data: LiveData<PagingResource<List<Capture>>> =
        watchUseCase.getData().asLiveData()
    override val error: LiveEvent<Throwable> =
        data.map { it.exception }.toSingleLiveEvent()

    var hasMore = false

    /**
     * The lambda reads forceRefreshManager from within its own initializer. This works because the
     * lambda runs only after construction has assigned the property.
     */
    override val forceRefreshManager: ForceRefreshManager = ForceRefreshManager {
        viewModelScope.launch {
            // The manager is reset before the forced refresh starts, not after it finishes.
            forceRefreshManager.reset()
            watchUseCase.forceRefresh()
        }
    }

    /**
     * Unlike the force-refresh path, the manager is reset only after refresh() returns.
     */
    suspend fun fetch() {
        watchUseCase.refresh()
        forceRefreshManager.reset()
    }

    override fun refresh() {
        viewModelScope.launch {
            // The loading flag stays true while refresh() suspends.
            loadingState.value = true
            watchUseCase.refresh()
            loadingState.value = false
        }
    }

    fun handleChangeSortType(sortType: GameCaptureSortType) {
        viewModelScope.launch {
            // A sort change drives the refreshing flag, not the loading flag, so the two states
            // can be shown differently.
            refreshingState.value = true
            watchUseCase.update(sortType)
            refreshingState.value = false
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            watchUseCase.retry()
        }
    }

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

}
