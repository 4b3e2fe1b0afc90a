/*
 * Pages through point history from the repository, starting at page 1 and loading one page per
 * call. Each result carries every entry loaded so far plus the next page number. The key becomes
 * null once a page comes back empty, which marks the end.
 */
package app.usecase.point

import app.data.repository.PlanSource
import app.data.watch.PagingResult
import app.data.watch.PagingResourceFlowBase
import app.domain.session.ValueList
import app.points.ledger.PointHistory

class PointLogsWatchUseCaseImpl(
    val repository: PlanSource,
) : PagingResourceFlowBase<List<PointHistory>, Int>(), ValueList {
    override suspend fun fetchInitialData(): PagingResult<List<PointHistory>, Int> {
        val page = 1

        val items =
            repository.loadPagedList(
                page = page,
            )
        // For example, 20 entries on page 1 give key 2, while an empty first page gives null at
        // once.
        val key = if (items.isEmpty()) null else page + 1

        return PagingResult(emptyList<PointHistory>() + items, key)
    }

    override suspend fun fetchMoreData(items: List<PointHistory>, page: Int): PagingResult<List<PointHistory>, Int> {
        val moreItems = repository.loadPagedList(page = page)
        val nextKey = if (moreItems.isEmpty()) null else page + 1
        // New entries go after the ones already held, so 20 held plus 20 from page 2 gives 40 with
        // next key 3.
        return PagingResult(items + moreItems, nextKey)
    }
}
