/*
 * Loads a game's archived videos page by page for the chosen sort, starting at page 1, and appends
 * each later page to what is already held. Each page drops the entries that
 * MovieListUtil.filterHiddenChannel removes using the hidden-channel store. bindScope must be
 * called with a scope so the token stream is collected; each emitted value is wrapped in
 * StringMatchAltLambda and passed to mapData while that scope is active.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import e.a.a.a.g.sort.game.GameArchiveSort
import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.data.repository.TokenStore
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.live.view.ArchiveListView
import app.usecase.filter.MovieListUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class GameArchiveMovieListWatchUseCaseImpl(
    val gameId: String,
    val movieRepository: TokenStore,
    val movieListRepository: ContentRepository,
    val hiddenChannelRepository: TagStore,
) : PagingResourceFlow<List<VideoItem>, Int, GameArchiveSort>(
    GameArchiveSort.DEFAULT
), ArchiveListView {

    override suspend fun fetchInitialData(sort: GameArchiveSort): PagingResult<List<VideoItem>, Int> {
        val list = movieListRepository.fetchByQuery(gameId, sort, 1)
        // The next key comes from the unfiltered list, so a first page whose videos are all hidden
        // still leads to page 2. Only an empty response ends paging.
        val nextKey = if (list.isNotEmpty()) 2 else null
        val filtered = MovieListUtil.filterHiddenChannel(list, hiddenChannelRepository)
        return PagingResult(filtered, nextKey)
    }

    override suspend fun fetchMoreData(
        items: List<VideoItem>,
        page: Int,
        sort: GameArchiveSort
    ): PagingResult<List<VideoItem>, Int> {
        val response = movieListRepository.fetchByQuery(gameId, sort, page)
        // For example, a non-empty page 3 gives next key 4, while an empty page gives null and
        // stops further loads.
        val nextKey = if (response.isNotEmpty()) page + 1 else null
        val filtered = MovieListUtil.filterHiddenChannel(response, hiddenChannelRepository)
        // The newly filtered results go after the items already loaded, which keeps the pages in
        // order.
        return PagingResult(items + filtered, nextKey)
    }

    override fun bindScope(scope: CoroutineScope) {
        movieRepository.observeToken()
            .onEach { value ->
                mapData(StringMatchAltLambda(value))
            }
            .launchIn(scope)
    }
}
