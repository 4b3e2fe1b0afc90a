/*
 * Pages a video list like the on-air variant, but the first page comes from fetchByOffset with no
 * argument and later pages from fetchByCount with a key starting at 2. Each emitted keyword is
 * wrapped in a ChannelNameFilter and passed to mapData.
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

class LatestUploadMovieListWatchUseCaseImpl(
    val movieRepository: TokenStore,
    val movieListRepository: ContentRepository,
    val hiddenChannelRepository: TagStore,
) : PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {

    override fun setup(coroutineScope: CoroutineScope) {
        movieRepository.observeToken()
            .onEach { keyword: String -> mapData(ChannelNameFilter(keyword)) }
            .launchIn(coroutineScope)
    }

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val movies = movieListRepository.fetchByOffset()
        // The key is checked on the raw page, so a fully hidden page still moves paging on.
        val nextKey = if (movies.isNotEmpty()) 2 else null
        val notHiddenChannelMovies = MovieListUtil.filterHiddenChannel(movies, hiddenChannelRepository)
        return PagingResult(notHiddenChannelMovies, nextKey)
    }

    override suspend fun fetchMoreData(
        movies: List<VideoItem>,
        currentKey: Int
    ): PagingResult<List<VideoItem>, Int> {
        val newMovies = movieListRepository.fetchByCount(currentKey)
        // With currentKey 2 and a non-empty page, the next key is 3; an empty page yields null.
        val nextKey = if (newMovies.isNotEmpty()) currentKey + 1 else null
        val notHiddenChannelMovies = MovieListUtil.filterHiddenChannel(newMovies, hiddenChannelRepository)
        return PagingResult(movies + notHiddenChannelMovies, nextKey)
    }
}
