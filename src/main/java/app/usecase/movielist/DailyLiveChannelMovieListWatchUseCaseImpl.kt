/*
 * Loads top movie lists page by page and drops hidden channels from each page before returning it.
 * The initial fetch reads page 1, and each later fetch appends the next filtered page to the list
 * gathered so far. Setup passes a TeamChannelFilter, built from each token the token flow emits,
 * to mapData.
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

class DailyLiveChannelMovieListWatchUseCaseImpl(
    private val movieRepository: TokenStore,
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore
) : PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val initialPage = movieListRepository.fetchTop(1)
        // An empty first page ends paging with a null key; otherwise page 2 is next.
        val nextKey = if (initialPage.isNotEmpty()) 2 else null
        val filteredList = MovieListUtil.filterHiddenChannel(initialPage, hiddenChannelRepository)
        return PagingResult(filteredList, nextKey)
    }

    override fun setup(coroutineScope: CoroutineScope) {
       // Collection runs in the given scope and stops when that scope is cancelled.
       movieRepository.observeToken().onEach { mapData ( TeamChannelFilter(it)) }.launchIn(coroutineScope)
    }

    /**
     * 次のページを取得する
     * @param key 現在までのリスト
     * @param next 取得するページ
     * @return 結合したリストと次のキー
     */
    override suspend fun fetchMoreData(key: List<VideoItem>, next: Int): PagingResult<List<VideoItem>, Int> {
        val nextPage = movieListRepository.fetchTop(next)
        // The stop test uses the raw page, so a page whose channels are all hidden still yields
        // next + 1; for example, next 3 gives key 4.
        val nextKey = if (nextPage.isNotEmpty()) next + 1 else null
        val filteredNextPage = MovieListUtil.filterHiddenChannel(nextPage, hiddenChannelRepository)
        val ret = key + filteredNextPage
        return PagingResult(ret, nextKey)
    }
}
