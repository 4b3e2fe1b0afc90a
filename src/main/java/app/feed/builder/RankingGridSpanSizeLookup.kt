package app.feed.builder

import app.chat.model.VideoItem as Movie
import app.feed.Section as Feed
import feed.ui.actions.FeedActionListener
import x0.a.a.p
import x0.a.a.u

/**
 * With a total span count of 6 and spanCount 3, each cell spans 2.
 */
class RankingGridSpanSizeLookup(
    movie: Movie,
    controller: p,
    prefix: String,
    private val spanCount: Int,
    private val listener: FeedActionListener,
    feed: Feed.OnAirRanking
) : u.b {
    // Each cell takes an equal share of the row.
    override fun a(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount / spanCount

}
