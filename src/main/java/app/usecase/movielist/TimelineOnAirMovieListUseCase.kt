/*
 * Pages timeline videos through searchPage on the search service using string cursor keys, and
 * refilters the loaded list with ListQueryFilterAlt whenever the token store emits. Each page's
 * cursor becomes the next call's last argument.
 */
package app.usecase.movielist

import app.base.searchPage
import app.chat.model.VideoItem
import app.data.repository.SearchService
import app.data.repository.TokenStore
import app.data.watch.PagingResourceFlowBase
import app.data.watch.PagingResult
import app.live.view.Notice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TimelineOnAirMovieListUseCase(
    private val movieRepository: TokenStore,
    private val timelineRepository: SearchService,
) : PagingResourceFlowBase<List<VideoItem>, String>(), Notice {

    override fun setup(scope: CoroutineScope) {
        // Each emitted value becomes the query of a new ListQueryFilterAlt, which is applied to
        // the current data through mapData.
        movieRepository.observeToken()
            .onEach { mapData { list -> ListQueryFilterAlt(it)(list) } }
            .launchIn(scope)
    }

    override suspend fun fetchInitialData(): PagingResult<List<VideoItem>, String> {
        val data = searchPage(timelineRepository)
        // An empty page ends paging with a null key, even when searchPage returned a cursor.
        return PagingResult(
            data = data.value,
            nextKey = if (data.value.isEmpty()) null else data.nextKey,
        )
    }

    override suspend fun fetchMoreData(
        initialData: List<VideoItem>,
        last: String,
    ): PagingResult<List<VideoItem>, String> {
        val data = searchPage(timelineRepository, last)
        // New results are appended after the items already loaded, and the same empty-page rule
        // stops paging.
        return PagingResult(
            data = initialData + data.value,
            nextKey = if (data.value.isEmpty()) null else data.nextKey,
        )
    }
}
