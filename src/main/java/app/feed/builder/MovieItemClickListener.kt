package app.feed.builder

import android.view.View
import app.chat.model.VideoItem as Movie
import app.feed.Section as Feed
import app.ui.binding.ChannelItemCell
import feed.ui.actions.FeedActionListener
import x0.a.a.j
import x0.a.a.p
import x0.a.a.s0
import x0.a.a.u

/**
 * Only the listener and feed are kept; the other arguments are accepted and dropped.
 */
class MovieItemClickListener<T : u<*>, V>(
    movie: Movie,
    controller: p,
    prefix: String,
    spanCount: Int,
    private val listener: FeedActionListener,
    private val feed: Feed.OnAirRanking
) : s0<T, V> {
    override fun a(model: T, viewHolder: V, view: View, position: Int) {
        // The model must be a ChannelItemCell, or this cast throws.
        model as ChannelItemCell
        viewHolder as j.a
        listener.onClickMovie(feed, model.data())
    }
}
