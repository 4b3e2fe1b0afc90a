/*
 * Exposes a ranking source's flows to the UI as LiveData and drives reloads, sort changes and
 * paging through that source. The source is attached to viewModelScope at construction and loaded
 * once right away. Every reload path goes through fetch, which refreshes the source and then calls
 * attempt on the force-refresh manager. Each public action launches its own coroutine in
 * viewModelScope, so calls can overlap.
 */
package app.favorite

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.PremiumStateProvider
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent
import app.data.ranking.RankingSource
import app.game.model.StatKind
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FavoriteGamesViewModel(
    private val watchUseCase: RankingSource
) : ViewModel(), PremiumStateProvider<StatKind> {

    /**
     * Mirrors every value of the source's data flow; errors reads the same flow, so each emission
     * reaches both.
     */
    val favoriteGames = watchUseCase.data
        .asLiveData()

    // Emits the error carried by each loaded result
    val errors = watchUseCase.data
        .map { it.exception }
        .asLiveData()
        .toSingleLiveEvent()

    val sortType = watchUseCase.secondary.asLiveData()

    val selectedSortType = watchUseCase.primary.asLiveData()

    val refreshing = MutableLiveData<Boolean>()

    /**
     * Returns the refreshing flag, which is true only while refresh's fetch runs.
     */
    override fun getMembershipStatus(): LiveData<Boolean> = refreshing

    private val loading = MutableLiveData(false)

    val isLoading: LiveData<Boolean> = loading

    /**
     * Returns isLoading, which is true only while changeSortType runs.
     */
    override fun getPremiumState() = isLoading

    val refreshEvent = LiveEvent<Boolean>()

    /**
     * When the manager fires, the callback reloads the list from its first page in a new
     * coroutine.
     */
    val forceRefreshManager = ForceRefreshManager {
        viewModelScope.launch { fetch() }
    }

    init {
        // The source receives viewModelScope before the initial fetch is launched.
        watchUseCase.attach(viewModelScope)
        viewModelScope.launch { fetch() }
    }

    /**
     * Suspends until the source's refresh returns, then notifies the manager; init, retry, refresh
     * and the manager's callback all share it.
     */
    suspend fun fetch() {
        watchUseCase.refresh()
        forceRefreshManager.attempt()
    }

    /**
     * Unlike fetch, this only updates the source to the new sort and never calls refresh; loading
     * brackets both suspending calls.
     */
    fun changeSortType(type: StatKind) {
        viewModelScope.launch {
            loading.value = true
            watchUseCase.update(type)
            forceRefreshManager.attempt()
            loading.value = false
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

    /**
     * Only this path sets refreshing, so the initial load and retry do not show it.
     */
    override fun refresh() {
        viewModelScope.launch {
            refreshing.value = true
            fetch()
            refreshing.value = false
        }
    }

}
