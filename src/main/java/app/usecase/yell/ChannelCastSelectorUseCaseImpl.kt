/*
 * Ranks the channels set by addCast through ItemRanker when fetchData runs; before any addCast
 * call, it ranks an empty list.
 */
package app.usecase.yell

import app.channel.model.Channel
import app.data.repository.ItemRanker
import app.data.watch.ResourceFlowWatch
import app.data.yell.CastSource
import app.yell.model.YellProduct

class ChannelCastSelectorUseCaseImpl(
    private val productRepository: ItemRanker
) : ResourceFlowWatch<List<YellProduct>>(), CastSource {
    private var channels: List<Channel> = emptyList()
    override suspend fun fetchData(): List<YellProduct> {
        return productRepository.rankItems(channels)
    }

    override fun addCast(channel: Channel, cast: List<Channel>) {
        // The given channel always comes first, followed by the cast in its own order.
        channels = listOf(channel) + cast
    }
}
