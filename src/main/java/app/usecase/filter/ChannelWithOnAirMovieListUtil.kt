/*
 * Drops channel-with-on-air-movie entries whose channel id is in the tag store's tags, keeping the
 * rest in order.
 */
package app.usecase.filter

import app.channel.model.ChannelWithOnAirMovie
import app.data.repository.TagStore
import kotlinx.coroutines.flow.first

object ChannelWithOnAirMovieListUtil {
    suspend fun filterHiddenChannel(
        channelsWithOnAirMovie: List<ChannelWithOnAirMovie>,
        tagStore: TagStore
    ): List<ChannelWithOnAirMovie> {
        // Suspends until the tags flow emits once, then filters against that snapshot.
        val tags = tagStore.observeTags().first()
        return channelsWithOnAirMovie.filter {
            it.channel.id !in tags
        }
    }
}
