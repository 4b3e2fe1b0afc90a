/*
 * Declares a paged source of StampGroup lists that exposes a busy flag and the current
 * ChannelSource as flows. It has setters for that source and for a channel together with its item
 * channels.
 */
package app.feed.detail

import app.channel.model.Channel
import app.channel.state.ChannelSource
import app.channel.state.StampGroup
import app.data.base.PagedSource
import kotlinx.coroutines.flow.Flow

interface DetailRepository : PagedSource<List<StampGroup>> {
    val isBusy: Flow<Boolean>
    val detailState: Flow<ChannelSource>
    fun setDetail(source: ChannelSource)
    fun setItems(channel: Channel, items: List<Channel>)
}
