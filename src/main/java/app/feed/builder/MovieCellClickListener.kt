/*
 * Click handler for channel item cells. It forwards the tapped movie, together with the channel
 * movie section given at construction, to openMovie.
 */
package app.feed.builder

import android.view.View
import app.chat.model.VideoItem
import app.feed.Section
import app.ui.binding.ChannelItemCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel

class MovieCellClickListener<T : EpoxyModel<*>, V>(
        movie: VideoItem,
        controller: EpoxyController,
        idPrefix: String,
        spanCount: Int,
        val listener: FeedActionListener,
        val feed: Section.ChannelMovie
) : OnModelClickListener<T, V> {
    override fun onClick(model: T, info: V, clickedView: View, position: Int) {
        // Casts throw unless the model is a ChannelItemCell and info is
        // DataBindingEpoxyModel.DataBindingHolder.
        model as ChannelItemCell
        info as DataBindingEpoxyModel.DataBindingHolder

        // The movie comes from the tapped model's data(), so the opened item always matches the
        // cell that received the click.
        val item = model.data()
        listener.openMovie(feed, item)
    }
}
