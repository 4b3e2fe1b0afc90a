/*
 * Handles a tap on a channel-item cell in a Feed.GameMovie section: the holder is cast to
 * ChannelItemCell, its bound video is read, and the listener is asked to open that movie for the
 * section.
 */
package app.feed.builder

import android.view.View
import app.chat.model.VideoItem
import app.ui.binding.ChannelItemCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel
import app.feed.Section as Feed

class ChannelItemBindListener<T : EpoxyModel<*>, V>(
    video: VideoItem,
    controller: EpoxyController,
    prefix: String,
    spanCount: Int,
    val listener: FeedActionListener,
    val feed: Feed.GameMovie
) : OnModelClickListener<T, V> {
    override fun onClick(holder: T, model: V, view: View, position: Int) {
        val target = (holder as ChannelItemCell)
        val item = (model as DataBindingHolder)
        // The video comes from the tapped cell at click time.
        val video = target.data()
        listener.openMovie(feed, video)
    }
}
