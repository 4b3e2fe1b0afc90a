package app.feed.builder

import android.view.View
import app.chat.model.VideoItem
import app.feed.Section
import app.ui.binding.ChannelItemCell
import feed.ui.actions.FeedActionListener
import x0.a.a.j
import x0.a.a.p
import x0.a.a.s0
import x0.a.a.u

class MovieCellClickListener<T : u<*>, V>(
        movie: VideoItem,
        controller: p,
        idPrefix: String,
        spanCount: Int,
        val listener: FeedActionListener,
        val feed: Section.ChannelMovie
) : s0<T, V> {
    /**
     * Only listener and feed are used; the other constructor arguments are ignored.
     */
    override fun a(model: T, info: V, clickedView: View, position: Int) {
        // Casts throw unless the model is a ChannelItemCell and info is j.a.
        model as ChannelItemCell
        info as j.a

        val item = model.data()
        listener.onClickMovie(feed, item)
    }
}
