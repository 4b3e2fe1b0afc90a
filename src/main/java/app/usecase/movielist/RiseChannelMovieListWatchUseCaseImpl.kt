/*
 * Pages through videos from ContentRepository.fetchByIndex, removing hidden-channel entries
 * through MovieListUtil.filterHiddenChannel against the TagStore before they join the list.
 * Separately, setup subscribes to the token flow and passes each token, wrapped in
 * ChannelChangeAction, to mapData while the scope is active.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.data.repository.TokenStore
import app.data.watch.PagingResourceFlowBase
import app.data.watch.PagingResult
import app.live.view.Notice
import app.usecase.filter.MovieListUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Rising Channel Movie List Watch UseCase
 * Filters hidden channels in fetch operations
 */
class RiseChannelMovieListWatchUseCaseImpl(
    private val movieRepository: TokenStore,
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {

    override fun setup(coroutineScope: CoroutineScope) {
        movieRepository.observeToken().onEach {
            mapData(ChannelChangeAction(it))
        }.launchIn(coroutineScope)
    }

    /**
     * The next key depends on the unfiltered page, so a first page whose items are all hidden
     * still yields key 2 and paging continues.
     */
    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val newItems = movieListRepository.fetchByIndex()
        return PagingResult(
            data = MovieListUtil.filterHiddenChannel(newItems, hiddenChannelRepository),
            nextKey = if (newItems.isNotEmpty()) 2 else null
        )
    }

    override suspend fun fetchMoreData(currentItems: List<VideoItem>, nextKey: Int): PagingResult<List<VideoItem>, Int> {
        // Example: with nextKey 4, ten fetched items of which three are hidden append seven and
        // return key 5; only an empty raw page returns null.
        val newItems = movieListRepository.fetchByIndex(nextKey)
        return PagingResult(
            data = currentItems + MovieListUtil.filterHiddenChannel(newItems, hiddenChannelRepository),
            nextKey = if (newItems.isNotEmpty()) nextKey + 1 else null
        )
    }
}
