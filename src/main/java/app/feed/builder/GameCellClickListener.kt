/*
 * Handles a tap on a channel cell in a popular-channel section. PopularChannelFeedBuilder attaches
 * one to each ChannelCell, and onClick passes the cell's bound channel, together with the section,
 * to the listener's openRecommendedItem.
 */
package app.feed.builder

import android.view.View
import app.channel.model.ChannelWithOnAirMovie
import app.ui.binding.ChannelCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel
import app.feed.Section as Feed

class GameCellClickListener<T : EpoxyModel<*>, V>(
    channel: ChannelWithOnAirMovie,
    controller: EpoxyController,
    prefix: String,
    spanCount: Int,
    val listener: FeedActionListener,
    val feed: Feed.PopularChannel
) : OnModelClickListener<T, V> {
    override fun onClick(holder: T, model: V, view: View, position: Int) {
        val target = (holder as ChannelCell)
        val item = (model as DataBindingHolder)
        // The channel comes from the cell's bound data at tap time.
        val channel = target.data()
        listener.openRecommendedItem(feed, channel)
    }
}
