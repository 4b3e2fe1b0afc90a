package app.feed.builder

import android.view.View
import app.feed.Section
import app.ui.binding.ChannelCell
import feed.ui.actions.FeedActionListener
import x0.a.a.s0
import x0.a.a.u

class MediaClickListener<T : u<*>, V>(
        val item: Section.ChannelMovie,
        val listener: FeedActionListener
) : s0<T, V> {
    /**
     * Throws ClassCastException unless the model is a ChannelCell; info is not checked.
     */
    override fun a(model: T, info: V, clickedView: View, position: Int) {
        model as ChannelCell

        val channel = model.data()
        listener.openChannel(item, channel)
    }
}
