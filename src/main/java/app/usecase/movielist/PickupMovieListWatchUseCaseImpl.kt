/*
 * Serves the repository's full video list as one page, with no further paging. bindScope turns
 * each token from the token store into a TitleKeywordFilter passed to mapData, and collects for
 * the life of the given scope.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.data.repository.ContentRepository
import app.data.repository.TokenStore
import app.data.watch.PagingResult
import app.data.watch.PagingResourceFlowBase
import app.live.view.Notice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PickupMovieListWatchUseCaseImpl(
    private val movieRepository: TokenStore,
    private val movieListRepository: ContentRepository,
) : PagingResourceFlowBase<List<VideoItem>, Int>(),
    Notice {

    override fun bindScope(coroutineScope: CoroutineScope) {
        movieRepository.observeToken()
            .onEach {
                mapData(TitleKeywordFilter(keyword = it))
            }
            .launchIn(coroutineScope)
    }

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val list = movieListRepository.fetchAll()
        // fetchAll returns the whole list in one call, so no next key is offered.
        return PagingResult(
            data = list,
            nextKey = null,
        )
    }

    override suspend fun fetchMoreData(
        currentData: List<VideoItem>,
        nextKey: Int,
    ): PagingResult<List<VideoItem>, Int> {
        // Nothing more can be loaded, so the held data is returned as it is and the key stays
        // null.
        return PagingResult(
            data = currentData,
            nextKey = null,
        )
    }
}
