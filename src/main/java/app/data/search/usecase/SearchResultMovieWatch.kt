/*
 * Pages video search results for a stored query, first ordered by ChannelSortOrder.CreateAt,
 * through the repository's loadMedia with page numbers starting at 1. Each later page is appended
 * to the list already held.
 */
package app.data.search.usecase

import app.chat.model.VideoItem
import app.data.repository.SearchRepository
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.feed.items.ListPageLoader
import app.search.ChannelSortOrder

class SearchResultMovieWatch(private val repository: SearchRepository) : PagingResourceFlow<List<VideoItem>, Int, ChannelSortOrder>(ChannelSortOrder.CreateAt), ListPageLoader {

    /**
     * Unset until loadPage runs; a fetch before that throws UninitializedPropertyAccessException.
     */
    private lateinit var query: String

    override suspend fun fetchInitialData(sort: ChannelSortOrder): PagingResult<List<VideoItem>, Int> {
        val datas = repository.loadMedia(query, sort, 1)
        val nextKey = if (datas.isNotEmpty()) 2 else null
        return PagingResult(datas, nextKey)
    }

    override suspend fun fetchMoreData(currentList: List<VideoItem>, nextKey: Int, sort: ChannelSortOrder): PagingResult<List<VideoItem>, Int> {
        val datas = repository.loadMedia(query, sort, nextKey)
        // The key advances by one for each non-empty page, so key 2 with results gives 3; an empty
        // page gives null and adds nothing to the list.
        val nextPageKey = if (datas.isNotEmpty()) nextKey + 1 else null
        return PagingResult(currentList + datas, nextPageKey)
    }

    override suspend fun loadPage(query: String) {
        // Order matters: refresh triggers fetches that use this query.
        this.query = query
        refresh()
    }

}
