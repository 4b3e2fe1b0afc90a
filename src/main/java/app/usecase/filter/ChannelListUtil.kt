/*
 * Keeps only channels whose id is absent from the tag store's tags, in their original order.
 */
package app.usecase.filter

import app.channel.model.Channel
import app.data.repository.TagStore
import kotlinx.coroutines.flow.first

object ChannelListUtil {
    suspend fun filterHiddenChannel(channels: List<Channel>, tagStore: TagStore): List<Channel> {
        // Tag changes after this first emission do not affect the result.
        val tags = tagStore.observeTags().first()
        return channels.filter { it.id !in tags }
    }
}
