/*
 * Fetches channel rankings for a billing period from the external API and converts each returned
 * item to a ChannelRank. Both queries split the period into its period type and start date, pass
 * the count through unchanged and check the response body before mapping. They differ only in the
 * tag they send.
 */
package app.data.repository2

import app.base.checkedBody
import app.base.toChannelRank
import app.base.date
import app.base.period
import app.channel.model.BillingPeriod
import app.channel.model.ChannelRank
import app.data.api2.V5ExternalApi
import app.data.repository.WindowQuery

class ChannelRankingRepositoryImpl(
    private val v5External: V5ExternalApi
) : WindowQuery {

    override suspend fun queryWindow(
        period: BillingPeriod,
        count: Int
    ): List<ChannelRank> {
        val periodType = period.period
        val startDate = period.date
        // Passing a null tag gives the untagged ranking; queryWindowFor sends the same request
        // with a tag.
        return v5External.getChannelRanks(periodType = periodType, startDate = startDate, tag = null, count = count)
            .checkedBody()
            .map { it.toChannelRank() }
    }

    /**
     * Tagged form of queryWindow: the same period fields and count go out, plus the caller's tag,
     * and the result is mapped item by item in the order the API returned it.
     */
    override suspend fun queryWindowFor(
        tag: String,
        period: BillingPeriod,
        count: Int
    ): List<ChannelRank> {
        val periodType = period.period
        val startDate = period.date
        return v5External.getChannelRanks(
            periodType = periodType,
            startDate = startDate,
            tag = tag,
            count = count
        ).checkedBody().map { it.toChannelRank() }
    }

}
