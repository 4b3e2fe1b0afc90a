/*
 * Contract for loading the latest ChannelWithOnAirMovie entries, with count defaulting to one, and
 * for finding a Channel by id with a nullable result.
 */
package app.data.repository

import app.channel.model.Channel
import app.channel.model.ChannelWithOnAirMovie

interface ItemLookup {
    suspend fun loadLatest(count: Int = 1): List<ChannelWithOnAirMovie>
    suspend fun findItem(id: String): Channel?
}
