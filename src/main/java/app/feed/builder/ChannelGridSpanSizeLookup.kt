/*
 * Gives each movie cell totalSpanCount / spanCount spans, using integer division. A grid of 6 with
 * spanCount 3 gives 2 spans. A grid of 4 gives 1, leaving one span empty per row. A spanCount of 0
 * throws.
 */
package app.feed.builder

import app.chat.model.VideoItem as Movie
import app.feed.Section as Feed
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

class ChannelGridSpanSizeLookup(
    movie: Movie,
    controller: EpoxyController,
    prefix: String,
    private val spanCount: Int,
    private val listener: FeedActionListener,
    feed: Feed.ChannelMovie
) : EpoxyModel.SpanSizeOverrideCallback {
    // Each cell takes an equal share of the row.
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount / spanCount

}
