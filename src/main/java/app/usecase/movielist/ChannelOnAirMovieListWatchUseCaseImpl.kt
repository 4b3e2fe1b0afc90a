/*
 * Pages through one channel's videos from ContentRepository.fetchByKind, using integer page keys
 * that start at 1 and grow by one per non-empty page. Separately, setup subscribes to the token
 * flow and hands each token, wrapped in ChannelIdFilter, to mapData while the given scope is
 * active.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.data.repository.ContentRepository
import app.data.repository.TokenStore
import app.data.watch.PagingResourceFlowBase
import app.data.watch.PagingResult
import app.live.view.Notice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Channel → On-Air Movie List Watch UseCase
 * Pages through a channel's on-air movies, one page per fetch
 */
class ChannelOnAirMovieListWatchUseCaseImpl(
    private val movieRepository: TokenStore,
    private val movieListRepository: ContentRepository,
    private val channelId: String
) : PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {

    override fun setup(coroutineScope: CoroutineScope) {
        movieRepository.observeToken().onEach {
            mapData(ChannelIdFilter(it))
        }.launchIn(coroutineScope)
    }

    /**
     * Page 1 is always requested first; an empty first page gives a null key instead of 2.
     */
    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val items = movieListRepository.fetchByKind(channelId, 1)
        return PagingResult(items, if (items.isNotEmpty()) 2 else null)
    }

    /**
     * New items are appended to the accumulated list; with nextKey 3 a non-empty page yields key
     * 4, while an empty one yields null and an unchanged list.
     */
    override suspend fun fetchMoreData(currentItems: List<VideoItem>, nextKey: Int): PagingResult<List<VideoItem>, Int> {
        val newItems = movieListRepository.fetchByKind(channelId, nextKey)
        return PagingResult(currentItems + newItems, if (newItems.isNotEmpty()) nextKey + 1 else null)
    }
}
