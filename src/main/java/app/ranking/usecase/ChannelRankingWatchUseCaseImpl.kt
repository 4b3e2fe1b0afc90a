/*
 * Loads channel rankings page by page for a billing period. It starts at page 1 and keeps asking
 * for the next page until one comes back empty. A tag set through setQuery switches every later
 * fetch, initial or further, to the tagged query.
 */
package app.ranking.usecase

import app.channel.model.BillingPeriod
import app.channel.model.ChannelRank
import app.data.repository.WindowQuery
import app.data.watch.PagingResourceFlow
import app.data.watch.PagingResult
import app.domain.filter.FilterRequests

class ChannelRankingWatchUseCaseImpl(
    private val repository: WindowQuery
) : PagingResourceFlow<List<ChannelRank>, Int, BillingPeriod>(FilterRequests.EMPTY_RESULT),
    FilterRequests {
    private var tag: String? = null

    private suspend fun fetchData(period: BillingPeriod, page: Int): List<ChannelRank> {
        val tag = this.tag
        return if (tag != null) {
            repository.queryWindowFor(tag, period, page)
        } else {
            repository.queryWindow(period, page)
        }
    }

    override suspend fun fetchInitialData(search: BillingPeriod): PagingResult<List<ChannelRank>, Int> {
        val result = fetchData(search, 1)
        return PagingResult(result, if (result.isNotEmpty()) 2 else null)
    }

    override suspend fun fetchMoreData(
        current: List<ChannelRank>, key: Int, search: BillingPeriod
    ): PagingResult<List<ChannelRank>, Int> {
        val result = fetchData(search, key)
        // Example: for key 3 with a non-empty result, the page is appended and the next key is 4.
        // An empty page gives a null key, which ends paging.
        return PagingResult(current + result, if (result.isNotEmpty()) key + 1 else null)
    }

    override fun setQuery(tag: String) {
        this.tag = tag
    }
}
