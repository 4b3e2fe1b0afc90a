package app.feed.builder

import android.view.View
import app.feed.Section as Feed
import app.game.model.GameDetail
import app.ui.binding.GameCell
import feed.ui.actions.FeedActionListener
import x0.a.a.j
import x0.a.a.p
import x0.a.a.s0
import x0.a.a.u

class ChannelItemClickListener<T : u<*>, V>(
    video: GameDetail,
    controller: p,
    label: String,
    spanCount: Int,
    private val listener: FeedActionListener,
    private val feed: Feed.FeaturePopularGame
) : s0<T, V> {
    /**
     * Opens the game from the clicked GameCell; any other model type throws here.
     */
    override fun a(model: T, viewHolder: V, view: View, position: Int) {
        model as GameCell
        viewHolder as j.a
        listener.openGame(feed, model.data().game)
    }

}
