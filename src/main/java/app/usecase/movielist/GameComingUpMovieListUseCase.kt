/*
 * Pages a game's upcoming videos from the content repository by page number, filters each page
 * with MovieListUtil.filterHiddenChannel, and reapplies ListTitleFilter whenever the token store
 * emits. fetchInitialData loads page 1, fetchMoreData is passed the previous nextKey, and a null
 * key ends paging.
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

class GameComingUpMovieListUseCase(
    private val movieRepository: TokenStore,
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore,
    private val gameId: String,
) : PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {

    override fun setup(scope: CoroutineScope) {
        // Each emitted value builds a new ListTitleFilter, which is run over the current data
        // through mapData while scope is active.
        movieRepository.observeToken()
            .onEach { mapData { list -> ListTitleFilter(it)(list) } }
            .launchIn(scope)
    }

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val movies = movieListRepository.fetchByRange(gameId, page = 1)
        // Emptiness is checked before hidden channels are filtered out, so a page whose items are
        // all hidden still lets paging continue.
        val nextPage = if (movies.isNotEmpty()) 2 else null
        val data = MovieListUtil.filterHiddenChannel(
            movies,
            hiddenChannelRepository,
        )
        return PagingResult(data = data, nextKey = nextPage)
    }

    override suspend fun fetchMoreData(
        initialData: List<VideoItem>,
        last: Int,
    ): PagingResult<List<VideoItem>, Int> {
        val movies = movieListRepository.fetchByRange(gameId, page = last)
        // For example, a non-empty page 3 gives next key 4, while an empty page gives null.
        val nextPage = if (movies.isNotEmpty()) last + 1 else null
        return PagingResult(
            data = initialData + MovieListUtil.filterHiddenChannel(
                movies,
                hiddenChannelRepository
            ),
            nextKey = nextPage,
        )
    }
}
