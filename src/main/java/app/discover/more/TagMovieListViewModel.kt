/*
 * Drives a tag's movie screen. start() aims both sources at the tag, fetch() reloads them in
 * parallel, and their two flows are merged into one paging state and one error stream that the
 * screen observes. refresh(), loadMore() and retry() run in viewModelScope, so pending work is
 * cancelled along with the view model.
 */
package app.discover.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.base.toSingleLiveEvent
import app.domain.filter.SearchFilter
import app.domain.resource.PagingResource
import app.live.view.ListNavigator
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * Movies tagged with one tag, headed by the channel ranking for the same tag. navigator pages the
 * movies, searchFilter loads the ranking; both are pointed at the tag in start().
 */
class TagMovieListViewModel(
    private val navigator: ListNavigator,
    private val searchFilter: SearchFilter
) : ViewModel(), StateProvider {

    private val refreshing = MutableLiveData(false)

    /**
     * combine emits only after both sources have emitted once, then again on every update of
     * either. Each emission merges the two paging states into one.
     */
    private val viewData = navigator.data.combine(searchFilter.data) { movies, ranking ->
        movies.combine(ranking) { movieList, rankList -> TagMovieListViewData(rankList, movieList) }
    }

    /**
     * asLiveData collects the flows only while the LiveData has an active observer.
     */
    val data: LiveData<PagingResource<TagMovieListViewData>> = viewData.asLiveData()

    /**
     * Each failure of either list, delivered once.
     */
    val errorEvent = viewData.mapNotNull { it.exception }.asLiveData().toSingleLiveEvent()

    /**
     * Reloads both lists when the screen comes back after its data has grown old.
     */
    val forceRefreshManager = ForceRefreshManager(onForceRefresh = {
        viewModelScope.launch { fetch() }
    })

    private var tag: String? = null

    /**
     * Points both sources at the tag and loads them; a second call with the same tag (the screen
     * being recreated) keeps what is already loaded.
     */
    fun start(tag: String) {
        // tag starts as null, so the first call always loads.
        if (this.tag == tag) return
        this.tag = tag
        navigator.openGame(tag)
        searchFilter.setSearch(tag)
        viewModelScope.launch { fetch() }
    }

    /**
     * Loads the first page of movies and the ranking side by side.
     */
    suspend fun fetch() {
        // coroutineScope returns only when both loads finish, so reset runs after both. If one
        // load throws, the other is cancelled and reset is skipped.
        coroutineScope {
            launch { navigator.refresh() }
            launch { searchFilter.refresh() }
        }
        forceRefreshManager.reset()
    }

    override fun refresh() {
        viewModelScope.launch {
            // refreshing is what getMembershipStatus returns, so observers see true for as long as
            // the reload runs.
            refreshing.value = true
            fetch()
            refreshing.value = false
        }
    }

    override fun getMembershipStatus(): LiveData<Boolean> = refreshing

    /**
     * Only the movies page; the ranking is reloaded only through fetch.
     */
    fun loadMore() {
        viewModelScope.launch { navigator.loadMore() }
    }

    /**
     * Retries the failed movie load, and reloads the ranking if that is what failed.
     */
    fun retry() {
        viewModelScope.launch {
            navigator.retry()
            if (searchFilter.state.exception != null) {
                searchFilter.refresh()
            }
        }
    }
}
