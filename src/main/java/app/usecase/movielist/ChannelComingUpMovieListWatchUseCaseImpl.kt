/*
 * Pages a channel's videos from movieListRepository.fetchByLabel. The initial load asks for page
 * 1, and each later load appends the next page to the data already held. Paging continues while
 * pages come back non-empty. setup subscribes to movieRepository.observeToken in the given scope
 * and passes a StringFilterFunction3 built from each emitted value to mapData.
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

class ChannelComingUpMovieListWatchUseCaseImpl(
    val movieRepository: TokenStore,
    val movieListRepository: ContentRepository,
    val channelId: String,
) : PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {

    override suspend fun fetchMoreData(
        data: List<VideoItem>,
        nextKey: Int,
    ): PagingResult<List<VideoItem>, Int> {
        val newData = movieListRepository.fetchByLabel(
            channelId,
            nextKey = nextKey
        )
        return PagingResult(
            data = data + newData,
            nextKey = if (newData.isEmpty()) null else nextKey + 1
        )
    }

    override fun setup(coroutineScope: CoroutineScope) {
        movieRepository.observeToken().onEach {
            mapData(StringFilterFunction3(it))
        }.launchIn(coroutineScope)
    }


    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val newData = movieListRepository.fetchByLabel(
            channelId,
            nextKey = 1
        )
        // This is fixed at 2 because the initial load above always fetched page 1.
        val nextKey = 2
        return PagingResult(
            data = newData,
            nextKey = if (newData.isEmpty()) null else nextKey
        )
    }
}
