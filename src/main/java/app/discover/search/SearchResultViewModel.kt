/*
 * Holds the search screen's state for three result tabs (games, movies, channels), each backed by
 * its own paging source. Each source's data flow becomes a LiveData list, its primary and
 * secondary flows become sort LiveData, and all three data flows are merged into a one-shot error
 * stream. A PageType picks the matching source and ForceRefreshManager through getUseCase and
 * getRefreshManager, so the per-tab calls share one path. search, loadMore, refresh and retry
 * launch on viewModelScope, so their work is cancelled when the ViewModel is cleared.
 */
package app.discover.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.base.filterNotNull
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent
import app.channel.model.Channel
import app.chat.model.VideoItem
import app.data.base.SelectableSource
import app.discover.model.PageType
import app.domain.resource.PagingResource
import app.feed.items.ColorPageLoader
import app.feed.items.ItemListener
import app.feed.items.ListPageLoader
import app.feed.items.PageLoader
import app.game.model.GameDetail
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class SearchResultViewModel(
    val gameWatchUseCase: ColorPageLoader,
    val movieWatchUseCase: ListPageLoader,
    val channelWatchUseCase: PageLoader,
    val historyUpdateUseCase: ItemListener,
    val analytics: AnalyticsTracker
) : ViewModel() {


    /**
     * asLiveData collects each flow only while the resulting LiveData has active observers.
     */
    val gameItems: LiveData<PagingResource<List<GameDetail>>> =
        gameWatchUseCase.data.asLiveData()
    val movieItems: LiveData<PagingResource<List<VideoItem>>> =
        movieWatchUseCase.data.asLiveData()
    val channelItems: LiveData<PagingResource<List<Channel>>> =
        channelWatchUseCase.data.asLiveData()

    // Errors from any of the three result sources, delivered once each
    val errors: LiveEvent<Throwable> = merge(
        gameWatchUseCase.data, movieWatchUseCase.data, channelWatchUseCase.data
    ).asLiveData()
        .map { it.exception }
        .filterNotNull()
        .toSingleLiveEvent()

    /**
     * Written by ChannelSortChangeAction and GameSortChangeAction around a sort change;
     * isRefreshing is the same object exposed read-only.
     */
    val refreshState = MutableLiveData<Boolean>(false)
    val isRefreshing: LiveData<Boolean> = refreshState

    val gameSortOption = gameWatchUseCase.secondary.asLiveData()
    val gameSortSelection = gameWatchUseCase.primary.asLiveData()

    val movieSortOption = movieWatchUseCase.secondary.asLiveData()
    val movieSortSelection = movieWatchUseCase.primary.asLiveData()

    val channelSortOption = channelWatchUseCase.secondary.asLiveData()
    val channelSortSelection = channelWatchUseCase.primary.asLiveData()

    val loadingMore = MutableLiveData(false)
    /**
     * Set by refresh() for the span of its fetch; retry() runs the same fetch without touching it.
     */
    val refreshInProgress = MutableLiveData(false)
    val refreshInProgressLive: LiveData<Boolean>
        get() = refreshInProgress

    /**
     * Pager position of the shown tab (0 games, 1 movies, 2 channels); starts on the movie tab,
     * the same default startSearchJob falls back to.
     */
    val pageNumber = MutableLiveData(1)

    /**
     * One-shot events, one per tab, fired by emitScrollToTop.
     */
    val gameScrollToTopEvent = LiveEvent<Boolean>()
    val movieScrollToTopEvent = LiveEvent<Boolean>()
    val channelScrollToTopEvent = LiveEvent<Boolean>()

    /**
     * Each lambda launches forceRefresh for its own tab; launch returns at once, so the lambda
     * does not wait for the reload.
     */
    val gameRefreshManager = ForceRefreshManager {
        viewModelScope.launch {
            forceRefresh(PageType.GamePage)
        }
    }
    val movieRefreshManager = ForceRefreshManager {
        viewModelScope.launch { forceRefresh(PageType.MoviePage) }
    }
    val channelRefreshManager = ForceRefreshManager {
        viewModelScope.launch { forceRefresh(PageType.ChannelPage) }
    }

    /**
     * Shared by refresh() and retry(); the source reload is awaited before the tab's refresh
     * manager is invoked.
     */
    suspend fun fetch(viewType: PageType) {
        getUseCase(viewType).refresh()
        getRefreshManager(viewType).invoke()
    }

    /**
     * Reloads the source from the start; each refresh manager
     * launches this on viewModelScope when invoked.
     */
    suspend fun forceRefresh(viewType: PageType) {
        getUseCase(viewType).refresh()
        getRefreshManager(viewType).invoke()
    }

    /**
     * Used as an expression, this when must cover every PageType, so a new page type will not
     * compile until it has an event.
     */
    fun emitScrollToTop(viewType: PageType) {
        when (viewType) {
            PageType.GamePage -> gameScrollToTopEvent
            PageType.MoviePage -> movieScrollToTopEvent
            PageType.ChannelPage -> channelScrollToTopEvent
        }.setValue(true)
    }

    /**
     * Runs a new search on all three result lists.
     */
    fun search(query: String) {
        viewModelScope.launch { startSearchJob(query) }
    }

    /**
     * Calls retry() on the source, which loads the next page once a list is shown and fetches the
     * first page otherwise.
     */
    fun loadMore(viewType: PageType) {
        viewModelScope.launch {
            getUseCase(viewType).retry()
        }
    }

    fun refresh(viewType: PageType) {
        viewModelScope.launch {
            // Stays true until fetch returns, so observers of refreshInProgressLive see the whole
            // reload.
            refreshInProgress.value = true
            fetch(viewType)
            refreshInProgress.value = false
        }
    }

    fun retry(viewType: PageType) {
        viewModelScope.launch {
            fetch(viewType)
        }
    }

    fun getRefreshManager(type: PageType): ForceRefreshManager {
        return when (type) {
            PageType.GamePage -> gameRefreshManager
            PageType.MoviePage -> movieRefreshManager
            PageType.ChannelPage -> channelRefreshManager
        }
    }

    /**
     * The star projections let one return type cover three sources with different type arguments;
     * callers can use only members such as refresh() and retry() that do not depend on them.
     */
    fun getUseCase(type: PageType): SelectableSource<*, *> {
        return when (type) {
            PageType.GamePage -> gameWatchUseCase
            PageType.MoviePage -> movieWatchUseCase
            PageType.ChannelPage -> channelWatchUseCase
        }
    }
}
