/*
 * Pages through the upcoming timeline in fixed batches of 40, using an item offset as the key and
 * appending each batch to the loaded list. bindScope collects the token stream in the given scope
 * and passes each value through mapData as the keyword for CoroutineUtils.filterByKeyword.
 */
package app.usecase.movielist

import app.base.fetchFirstPage
import app.chat.model.VideoItem
import app.data.repository.SearchService
import app.data.repository.TokenStore
import app.data.watch.PagingResourceFlowBase
import app.data.watch.PagingResult
import app.legacy.observer.CoroutineUtils
import app.live.view.Notice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TimelineComingUpMovieListWatchUseCaseImpl(
    val movieRepository: TokenStore,
    val timelineRepository: SearchService
) : PagingResourceFlowBase<List<VideoItem>, Int>(), Notice {

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, Int> {
        val list = timelineRepository.fetchFirstPage(40)

        // A first batch shorter than 40 means there is nothing more to load, while a full batch
        // sets the next offset to 40.
        val nextKey = if (list.size < 40) null else 40

        return PagingResult(list, nextKey)
    }

    override suspend fun fetchMoreData(
        data: List<VideoItem>,
        page: Int
    ): PagingResult<List<VideoItem>, Int> {
        val list = timelineRepository.fetchPage(page, 40)

        // The key is an offset, not a page number: a full batch at offset 40 gives 80 as the next
        // key, and fewer than 40 items ends paging.
        val nextKey = if (list.size < 40) null else page + 40

        return PagingResult(data + list, nextKey)
    }

    override fun bindScope(coroutineScope: CoroutineScope) {
        movieRepository.observeToken().onEach { value ->
            mapData {
                CoroutineUtils.filterByKeyword(it, value)
            }
        }.launchIn(coroutineScope)
    }
}
