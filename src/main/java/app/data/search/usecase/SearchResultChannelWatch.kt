/*
 * Pages channel search results for a stored query, starting with channel-only results sorted by
 * total views. loadPage stores the query and then calls the inherited refresh. Both fetch methods
 * read that query and ask the repository's loadEntries for numbered pages.
 */
package app.data.search.usecase

import app.channel.model.Channel
import app.data.repository.SearchRepository
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.feed.items.PageLoader
import app.search.SearchResultChannelSortType

class SearchResultChannelWatch(private val repository: SearchRepository) : PagingResourceFlow<List<Channel>, Int, SearchResultChannelSortType>(
    SearchResultChannelSortType(
        isChannelOnly = true,
        sort = SearchResultChannelSortType.Sort.TotalViews
    )
), PageLoader {

    /**
     * Set only by loadPage; reading it before the first loadPage throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var query: String

    override suspend fun fetchInitialData(sort: SearchResultChannelSortType): PagingResult<List<Channel>, Int> {
        val datas = repository.loadEntries(query, sort, 1)
        // Page numbers start at 1, so a non-empty first page points at page 2, and an empty one
        // gives a null next key.
        val nextKey = if (datas.isNotEmpty()) 2 else null
        return PagingResult(datas, nextKey)
    }

    override suspend fun fetchMoreData(currentList: List<Channel>, nextKey: Int, sort: SearchResultChannelSortType): PagingResult<List<Channel>, Int> {
        val datas = repository.loadEntries(query, sort, nextKey)
        val nextPageKey = if (datas.isNotEmpty()) nextKey + 1 else null
        // Example: nextKey 3 returning 20 channels gives the old list plus those 20 and key 4; an
        // empty page leaves the list as it was and gives null.
        return PagingResult(currentList + datas, nextPageKey)
    }

    /**
     * The query must be stored before refresh, because the fetch methods read it.
     */
    override suspend fun loadPage(query: String) {
        this.query = query
        refresh()
    }

}
