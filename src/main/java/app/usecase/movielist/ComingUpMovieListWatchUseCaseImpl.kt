/*
 * Loads coming-up video items page by page through fetchByOffset, removes items with
 * MovieListUtil.filterHiddenChannel and the hidden-channel store, and appends each later page
 * after the items already loaded. setup starts collecting tokens from the TokenStore in the given
 * scope, and each token is wrapped in a TagFilterFunction and passed to mapData.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.data.repository.TokenStore
import app.data.watch.PagingResourceFlowBase
import app.data.watch.PagingResult
import app.usecase.filter.MovieListUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class ComingUpMovieListWatchUseCaseImpl(
    private val movieRepository: TokenStore,
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : PagingResourceFlowBase<List<VideoItem>, Int>(), ComingUpMovieListWatchUseCase {

    override fun setup(coroutineScope: CoroutineScope) {
        val items = movieRepository.observeToken()
        coroutineScope.launch {
            items.collect { uuid ->
                mapData(TagFilterFunction(uuid))
            }
        }
    }

    override suspend fun fetchMoreData(
        data: List<VideoItem>,
        loadKey: Int
    ): PagingResult<List<VideoItem>, Int> {
        val fetchByType = movieListRepository.fetchByOffset(loadKey)
        // The next key comes from the page before filtering, so a page whose items are all hidden
        // still advances: loadKey 3 with items gives 4, while an empty page gives null.
        val nextKey: Int? = if (fetchByType.isNotEmpty()) {
            loadKey + 1
        } else {
            null
        }
        val filteredHidden = MovieListUtil.filterHiddenChannel(fetchByType, hiddenChannelRepository)
        // The filtered page goes after the earlier data, so items keep their load order.
        val newData = data + filteredHidden
        return PagingResult(newData, nextKey)
    }

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val fetchByType = movieListRepository.fetchByOffset()

        val nextKey: Int?
        if (fetchByType.isNotEmpty()) {
            // The first fetch passes no offset argument, and the next request asks for page 2.
            nextKey = 2
        } else {
            nextKey = null
        }
        val filteredHidden = MovieListUtil.filterHiddenChannel(fetchByType, hiddenChannelRepository)
        return PagingResult(filteredHidden, nextKey)
    }


}
