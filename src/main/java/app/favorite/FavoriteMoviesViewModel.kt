/*
 * Turns the use case's data and secondary flows into LiveData for the video list, its one-shot
 * errors and the sort key, and holds the loading and refreshing flags. Actions go through small
 * helper classes that call back into this view model and share its state. retry and loadMore
 * launch in viewModelScope, while changeSortType and unregister suspend in the caller's coroutine.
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
import app.chat.model.VideoItem
import app.data.login.LoginService
import app.domain.resource.PagingResource
import app.game.model.SortKey
import app.live.view.TeamListView
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

class FavoriteMoviesViewModel(
    val watchUseCase: TeamListView,
    val registerUseCase: LoginService) : ViewModel(), PremiumStateProvider<SortKey> {

    val movies: LiveData<PagingResource<List<VideoItem>>> = watchUseCase.data.asLiveData()

    // Each non-null error of the paged data, delivered once.
    val errors: LiveEvent<Throwable> =
            watchUseCase.data
                    .map { it.exception }
                    .filterNotNull()
                    .asLiveData()
                    .toSingleLiveEvent()


    val sortType: LiveData<SortKey> = watchUseCase.secondary.asLiveData()

    val loading = MutableLiveData(false)
    val refreshing = MutableLiveData(false)
    val hasMore = LiveEvent<Boolean>()

    /**
     * The manager's callback only refreshes the use case; unlike fetch, it neither resets the
     * manager nor touches the loading flag.
     */
    val forceRefreshManager = ForceRefreshManager {
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }

    init {
        // Bound before the first fetch is launched, so the use case already has viewModelScope
        // when its first refresh runs.
        watchUseCase.bindScope(viewModelScope)
        viewModelScope.launch { fetch() }
    }

    override fun refresh() {
        viewModelScope.launch {
            loading.value = true
            fetch()
            loading.value = false
        }
    }

    /**
     * Shared by init, refresh and RetryCoroutine; the manager is reset only after the refresh call
     * returns.
     */
    suspend fun fetch() {
        watchUseCase.refresh()
        forceRefreshManager.reset()
    }

    /**
     * Same object as refreshing, so the flag set by HandleChangeSortTypeCoroutine shows here and
     * through getPremiumState.
     */
    val refreshingState = refreshing

    fun retry() {
        viewModelScope.launch { RetryCoroutine(this@FavoriteMoviesViewModel).run() }
    }

    fun loadMore() {
        viewModelScope.launch { LoadMoreCoroutine(this@FavoriteMoviesViewModel).run() }
    }

    /**
     * Suspends in the caller's coroutine instead of launching one, so the caller waits for the
     * sort change to finish.
     */
    suspend fun changeSortType(sortType: SortKey) = HandleChangeSortTypeCoroutine(this, sortType).run()

    suspend fun unregister(movie: VideoItem) = UnregisterCoroutine(this, movie).run()

    override fun getMembershipStatus(): LiveData<Boolean> = loading

    override fun getPremiumState(): LiveData<Boolean> = refreshingState
}
