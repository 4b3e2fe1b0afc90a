package app.feed.builder

import android.view.View
import app.channel.model.ChannelWithOnAirMovie
import app.ui.binding.ChannelCell
import feed.ui.actions.FeedActionListener
import app.feed.Section as Feed
import x0.a.a.j.a
import x0.a.a.p
import x0.a.a.s0
import x0.a.a.u

/**
 * Click handler for channel cells. Only listener and feed are stored; the other constructor
 * arguments are accepted but not kept.
 */
class GameCellClickListener<T : u<*>, V>(
    channel: ChannelWithOnAirMovie,
    controller: p,
    prefix: String,
    spanCount: Int,
    val listener: FeedActionListener,
    val feed: Feed.PopularChannel
) : s0<T, V> {
    override fun a(holder: T, model: V, view: View, position: Int) {
        // The holder is cast to ChannelCell, so attaching this to any other cell type throws
        // ClassCastException on click.
        val target = (holder as ChannelCell)
        val item = (model as a)
        val channel = target.data()
        listener.openRecommendedItem(feed, channel)
    }
}
