/*
 * Contract for ChannelRank lists over a BillingPeriod with a limit, optionally scoped to a slot
 * string.
 */
package app.data.repository

import app.channel.model.BillingPeriod
import app.channel.model.ChannelRank

interface WindowQuery {
    suspend fun queryWindow(window: BillingPeriod, limit: Int): List<ChannelRank>
    suspend fun queryWindowFor(slot: String, window: BillingPeriod, limit: Int): List<ChannelRank>
}
