package app.feed.builder

import android.view.View
import app.ui.binding.TagCell
import feed.ui.actions.FeedActionListener
import app.feed.Section as Feed
import x0.a.a.j.a
import x0.a.a.s0
import x0.a.a.u

class ChannelItemClickListener2<T : u<*>, V>(
    val feed: Feed.GameMovie,
    val listener: FeedActionListener
) : s0<T, V> {
    override fun a(holder: T, model: V, view: View, position: Int) {
        // The holder must be a TagCell. The game read from its bound data is opened with the
        // GameMovie feed.
        val target = (holder as TagCell)
        val item = (model as a)
        val game = target.data().game
        listener.openGame(feed, game)
    }
}
