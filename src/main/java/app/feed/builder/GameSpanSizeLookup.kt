/*
 * Supplies PopularChannelFeedBuilder's channel cells with a span size derived from their position
 * only.
 */
package app.feed.builder

import app.channel.model.ChannelWithOnAirMovie
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import app.feed.Section as Feed

class GameSpanSizeLookup(
    channel: ChannelWithOnAirMovie,
    controller: EpoxyController,
    prefix: String,
    val spanCount: Int,
    val listener: FeedActionListener,
    feed: Feed.PopularChannel
) : EpoxyModel.SpanSizeOverrideCallback {
    /**
     * This is integer division, so spanCount 2 and position 5 give 2, and a spanCount of zero
     * throws ArithmeticException.
     */
    override fun getSpanSize(position: Int, count: Int, maxSpan: Int): Int {
        return position / spanCount
    }
}
