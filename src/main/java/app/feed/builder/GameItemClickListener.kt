package app.feed.builder

import android.view.View
import app.game.model.GameDetail
import app.ui.binding.GameCell
import feed.ui.actions.FeedActionListener
import app.feed.Section as Feed
import x0.a.a.j.a
import x0.a.a.p
import x0.a.a.s0
import x0.a.a.u

class GameItemClickListener<T : u<*>, V>(
    detail: GameDetail,
    controller: p,
    prefix: String,
    spanCount: Int,
    val listener: FeedActionListener,
    val feed: Feed.PopularGame
) : s0<T, V> {
    /**
     * The game comes from the bound cell's data, not from the constructor detail, which is not
     * stored.
     */
    override fun a(holder: T, model: V, view: View, position: Int) {
        // The holder must be a GameCell, or the cast throws on click.
        val target = (holder as GameCell)
        val item = (model as a)
        val detail = target.data()
        listener.openGame(feed, detail.game)
    }
}
