package app.feed.builder

import app.feed.Section as Feed
import app.game.model.GameDetail
import feed.ui.actions.FeedActionListener
import x0.a.a.p
import x0.a.a.u

/**
 * Divides the row evenly; a total span count not divisible by spanCount leaves leftover span.
 */
class PickupGridSpanSizeLookup(
    video: GameDetail,
    controller: p,
    label: String,
    private val spanCount: Int,
    private val listener: FeedActionListener,
    playlist: Feed.FeaturePopularGame
) : u.b {
    // Each cell takes an equal share of the row.
    override fun a(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount / spanCount

}
