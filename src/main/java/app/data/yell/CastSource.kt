/*
 * Paged YellProduct list source in which addCast takes one channel together with a channel list.
 */
package app.data.yell

import app.channel.model.Channel
import app.data.base.PagedSource
import app.yell.model.YellProduct

interface CastSource : PagedSource<List<YellProduct>> {
    fun addCast(channel: Channel, list: List<Channel>)
}
