/*
 * Pages popular videos from movieListRepository.fetchByLimit and drops those that
 * MovieListUtil.filterHiddenChannel excludes via hiddenChannelRepository. The initial load uses
 * fetchByLimit's default key and sets nextKey to 2. Each later load appends its filtered items and
 * advances the key by one. setup hands mapData a ChannelIdListFilter for every value from
 * movieRepository.observeToken.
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

class PopularOnAirMovieListWatchUseCaseImpl(
    val movieRepository: TokenStore,
    val movieListRepository: ContentRepository,
    val hiddenChannelRepository: TagStore,
) : PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {

    override suspend fun fetchMoreData(
        data: List<VideoItem>,
        nextKey: Int,
    ): PagingResult<List<VideoItem>, Int> {
        val newData = movieListRepository.fetchByLimit(
            nextKey = nextKey
        )
        return PagingResult(
            data = data + MovieListUtil.filterHiddenChannel(newData, hiddenChannelRepository),
            nextKey = if (newData.isEmpty()) null else nextKey + 1
        )
    }

    override fun setup(coroutineScope: CoroutineScope) {
        movieRepository.observeToken().onEach {
            mapData(ChannelIdListFilter(it))
        }.launchIn(coroutineScope)
    }

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val newData = movieListRepository.fetchByLimit()
        val nextKey = 2
        return PagingResult(
            data = MovieListUtil.filterHiddenChannel(newData, hiddenChannelRepository),
            nextKey = if (newData.isEmpty()) null else nextKey
        )
    }
}
