/*
 * Loads a paged list of videos for one game id, filtering each page against the hidden-channel
 * repository before it joins the list. The first page comes from fetchFirstPage, and later pages
 * come from fetchByTitle with an integer page key that starts at 2 and goes up by one. Paging
 * stops once the repository returns an empty page. In parallel, setup collects the token stream in
 * the supplied scope and feeds each value to mapData as a ReloadRequest.
 */
package app.usecase.movielist

import app.base.fetchFirstPage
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

/**
 * 配信中(ON AIR)セクションの動画リスト読み込みUseCase。
 *
 * gameId に基づいて配信中ゲームの動画一覧を取得する。
 */
class GameOnAirMovieListWatchUseCaseImpl(
    private val movieRepository: TokenStore,
    private val movieListRepository: ContentRepository,
    private val hiddenChannelRepository: TagStore,
    private val gameId: String,
) : PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {

    override fun setup(coroutineScope: CoroutineScope) {
        movieRepository.observeToken()
            .onEach {
                // Every token emission, including the first one, drops the movie with that id from
                // the loaded list.
                mapData(ReloadRequest(it))
            }
            .launchIn(coroutineScope)
    }

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val list = movieListRepository.fetchFirstPage(gameId)
        // The key is chosen from the unfiltered page, so a page whose items are all hidden still
        // allows paging to continue. For example, 20 items gives key 2, and 0 items gives null.
        val nextKey = if (list.isNotEmpty()) 2 else null
        val filteredList = MovieListUtil.filterHiddenChannel(list, hiddenChannelRepository)

        return PagingResult(filteredList, nextKey)
    }

    override suspend fun fetchMoreData(
        list: List<VideoItem>,
        nextKey: Int
    ): PagingResult<List<VideoItem>, Int> {
        val newList = movieListRepository.fetchByTitle(gameId, nextKey)
        // For example, if page 2 returns items, the next key is 3. If it returns nothing, the key
        // becomes null and paging ends.
        val nextKey = if (newList.isNotEmpty()) nextKey + 1 else null
        val filteredList = MovieListUtil.filterHiddenChannel(newList, hiddenChannelRepository)

        // Filtered new items are appended after the already loaded ones, keeping page order.
        return PagingResult(list + filteredList, nextKey)
    }
}
