/*
 * Loads the movie list for one tag id page by page, reading page 1 first and then appending each
 * later page to everything loaded so far. Pages are not filtered for hidden channels here; instead
 * setup wraps each emitted token in a ChannelFilterFunction for mapData.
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

class TeamChannelComingUpMovieListWatchUseCaseImpl(private val movieRepository: TokenStore, private val movieListRepository: ContentRepository, private val teamChannelId: String) : PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {
    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val initialPage = movieListRepository.fetchByTag(teamChannelId,1)
        // An empty page 1 means nothing more to load, so the key is null.
        val nextKey = if (initialPage.isNotEmpty()) 2 else null
        return PagingResult(initialPage, nextKey)
    }

    override fun setup(coroutineScope: CoroutineScope) {
        movieRepository.observeToken().onEach { mapData(ChannelFilterFunction(it)) }.launchIn(coroutineScope)
    }

    override suspend fun fetchMoreData(key: List<VideoItem>, next: Int): PagingResult<List<VideoItem>, Int> {

        val nextPage = movieListRepository.fetchByTag(teamChannelId,next)
        val nextKey = if (nextPage.isNotEmpty()) next + 1 else null
        // For example, with next 2 and a non-empty page, the result holds both pages and key 3.
        val todayUpdatedList = key + nextPage
        return PagingResult(todayUpdatedList,nextKey)
    }
}
