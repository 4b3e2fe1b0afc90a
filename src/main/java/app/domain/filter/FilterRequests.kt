/*
 * Combines a selectable source of channel rank lists over billing periods with a free-text query
 * setter.
 */
package app.domain.filter

import app.channel.model.BillingPeriod
import app.channel.model.ChannelRank
import app.data.base.SelectableSource

interface FilterRequests : SelectableSource<List<ChannelRank>, BillingPeriod> {
    fun setQuery(filter: String)

    /**
     * Holds one shared Monthly instance for all users of the interface.
     */
    companion object Defaults {
        /** 既定の課金期間です。 */
        val EMPTY_RESULT = BillingPeriod.Monthly()
    }
}
