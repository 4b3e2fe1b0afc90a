/*
 * Pairs the ranked channels with the billing period they were ranked for.
 */
package channel.ranking.ui

import app.channel.model.BillingPeriod
import app.channel.model.ChannelRank

data class ChannelRankingViewData(
    val channelRanks: List<ChannelRank>,
    val sortType: BillingPeriod
)
