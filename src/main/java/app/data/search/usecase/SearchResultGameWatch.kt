/*
 * Pages game search results for a stored query, first ordered by ChannelSearchOrder.Recently, by
 * asking the repository's loadTags for numbered pages. loadPage sets the query before calling the
 * inherited refresh, because both fetch methods read it.
 */
package app.data.search.usecase

import app.data.repository.SearchRepository
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.feed.items.ColorPageLoader
import app.game.model.GameDetail
import app.search.ChannelSearchOrder

class SearchResultGameWatch(private val repository: SearchRepository) : PagingResourceFlow<List<GameDetail>, Int, ChannelSearchOrder>(
    ChannelSearchOrder.Recently
), ColorPageLoader {

    private lateinit var query: String

    override suspend fun fetchInitialData(sort: ChannelSearchOrder): PagingResult<List<GameDetail>, Int> {
        val datas = repository.loadTags(query, sort, 1)
        // The first request is page 1, so a non-empty result points at page 2, and an empty one
        // gives a null key.
        val nextKey = if (datas.isNotEmpty()) 2 else null
        return PagingResult(datas, nextKey)
    }

    override suspend fun fetchMoreData(currentList: List<GameDetail>, nextKey: Int, sort: ChannelSearchOrder): PagingResult<List<GameDetail>, Int> {
        val datas = repository.loadTags(query, sort, nextKey)
        val nextPageKey = if (datas.isNotEmpty()) nextKey + 1 else null
        // Each later page is appended to currentList, and the key moves on by one only while pages
        // keep coming back non-empty.
        return PagingResult(currentList + datas, nextPageKey)
    }

    override suspend fun loadPage(query: String) {
        this.query = query
        refresh()
    }

}
