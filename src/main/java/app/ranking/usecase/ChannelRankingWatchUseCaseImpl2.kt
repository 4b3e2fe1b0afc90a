/*
 * Fetches page 1 of monthly channel rankings for the tag set through setSearch.
 */
package app.ranking.usecase

import app.channel.model.BillingPeriod
import app.channel.model.ChannelRank
import app.data.repository.WindowQuery
import app.data.watch.ResourceFlowWatch
import app.domain.filter.SearchFilter

class ChannelRankingWatchUseCaseImpl2(
    private val repository: WindowQuery
) : ResourceFlowWatch<List<ChannelRank>>(), SearchFilter {
    private var tag: String? = null

    override suspend fun fetchData(): List<ChannelRank> {
        // setSearch must have been given a non-null tag first, because the !! throws on null.
        return repository.queryWindowFor(tag!!, BillingPeriod.Monthly(), 1)
    }

    override fun setSearch(tag: String?) {
        this.tag = tag
    }
}
