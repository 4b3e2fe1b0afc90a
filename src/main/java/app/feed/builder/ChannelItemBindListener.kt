package app.feed.builder

import android.view.View
import app.chat.model.VideoItem
import app.ui.binding.ChannelItemCell
import feed.ui.actions.FeedActionListener
import app.feed.Section as Feed
import x0.a.a.j.a
import x0.a.a.p
import x0.a.a.s0
import x0.a.a.u

class ChannelItemBindListener<T : u<*>, V>(
    video: VideoItem,
    controller: p,
    prefix: String,
    spanCount: Int,
    val listener: FeedActionListener,
    val feed: Feed.GameMovie
) : s0<T, V> {
    /**
     * The video opened is the bound cell's data, not the constructor argument, which is not
     * stored.
     */
    override fun a(holder: T, model: V, view: View, position: Int) {
        // The holder must be a ChannelItemCell, or the cast throws on click.
        val target = (holder as ChannelItemCell)
        val item = (model as a)
        val video = target.data()
        listener.openMovie(feed, video)
    }
}
