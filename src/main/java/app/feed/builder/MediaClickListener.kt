/*
 * Click handler for channel cells. It takes the channel from the tapped model's data and opens it
 * through openChannel with the channel movie section.
 */
package app.feed.builder

import android.view.View
import app.feed.Section
import app.ui.binding.ChannelCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel

class MediaClickListener<T : EpoxyModel<*>, V>(
        val item: Section.ChannelMovie,
        val listener: FeedActionListener
) : OnModelClickListener<T, V> {
    override fun onClick(model: T, info: V, clickedView: View, position: Int) {
        // Throws ClassCastException for any model other than ChannelCell. The holder argument is
        // never inspected.
        model as ChannelCell

        val channel = model.data().channel
        listener.openChannel(item, channel)
    }
}
