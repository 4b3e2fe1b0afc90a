/*
 * On a click, casts the model to ChannelItemCell and the holder to DataBindingHolder, then calls
 * listener.openMovie with the stored OnAirRanking section and the clicked cell's data. Either cast
 * throws ClassCastException if this listener is attached to another model or holder type.
 */
package app.feed.builder

import android.view.View
import app.chat.model.VideoItem as Movie
import app.feed.Section as Feed
import app.ui.binding.ChannelItemCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel

class MovieItemClickListener<T : EpoxyModel<*>, V>(
    movie: Movie,
    controller: EpoxyController,
    prefix: String,
    spanCount: Int,
    private val listener: FeedActionListener,
    private val feed: Feed.OnAirRanking
) : OnModelClickListener<T, V> {
    override fun onClick(model: T, viewHolder: V, view: View, position: Int) {
        model as ChannelItemCell
        viewHolder as DataBindingEpoxyModel.DataBindingHolder
        listener.openMovie(feed, model.data())
    }
}
