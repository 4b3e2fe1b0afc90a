/*
 * Pages a video list from ContentRepository by page number from 1, dropping hidden-channel movies
 * from each page. Every keyword the token store emits wraps a new StringMatchFilter handed to
 * mapData.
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

class LatestOnAirMovieListWatchUseCaseImpl(
    val movieRepository: TokenStore,
    val movieListRepository: ContentRepository,
    val hiddenChannelRepository: TagStore
) : PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {

    override fun setup(coroutineScope: CoroutineScope) {
        movieRepository.observeToken()
            .onEach { keyword: String -> mapData(StringMatchFilter(keyword)) }
            .launchIn(coroutineScope)
    }

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val movies = movieListRepository.fetchByCode(1)
        // nextKey comes from the unfiltered page, so a page whose movies are all hidden still lets
        // paging go on; only an empty fetch gives null and ends it.
        val nextKey = if (movies.isNotEmpty()) 2 else null
        val notHiddenChannelMovies = MovieListUtil.filterHiddenChannel(
            movies,
            hiddenChannelRepository
        )
        return PagingResult(notHiddenChannelMovies, nextKey)
    }

    override suspend fun fetchMoreData(
        movies: List<VideoItem>,
        currentKey: Int
    ): PagingResult<List<VideoItem>, Int> {
        val newMovies = movieListRepository.fetchByCode(currentKey)
        val nextKey = if (newMovies.isNotEmpty()) currentKey + 1 else null
        val notHiddenChannelMovies = MovieListUtil.filterHiddenChannel(
            newMovies,
            hiddenChannelRepository
        )
        // With currentKey 3 and a non-empty page, nextKey is 4 and the result is the earlier list
        // followed by the page's visible movies.
        return PagingResult(movies + notHiddenChannelMovies, nextKey)
    }
}
