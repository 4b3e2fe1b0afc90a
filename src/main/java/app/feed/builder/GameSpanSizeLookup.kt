package app.feed.builder

import app.channel.model.ChannelWithOnAirMovie
import feed.ui.actions.FeedActionListener
import app.feed.Section as Feed
import x0.a.a.p
import x0.a.a.u

class GameSpanSizeLookup(
    channel: ChannelWithOnAirMovie,
    controller: p,
    prefix: String,
    val spanCount: Int,
    val listener: FeedActionListener,
    feed: Feed.PopularChannel
) : u.b {
    /**
     * Integer division of position by spanCount; a spanCount of zero throws ArithmeticException.
     */
    override fun a(position: Int, count: Int, maxSpan: Int): Int {
        return position / spanCount
    }
}
