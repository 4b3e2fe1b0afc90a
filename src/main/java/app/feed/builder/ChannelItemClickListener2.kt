/*
 * Handles a tap on a tag cell in a Feed.GameMovie section by reading the game from the cell's
 * bound data and asking the listener to open that game for the section.
 */
package app.feed.builder

import android.view.View
import app.ui.binding.TagCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel
import app.feed.Section as Feed

class ChannelItemClickListener2<T : EpoxyModel<*>, V>(
    val feed: Feed.GameMovie,
    val listener: FeedActionListener
) : OnModelClickListener<T, V> {
    override fun onClick(holder: T, model: V, view: View, position: Int) {
        // A holder of any other type throws ClassCastException here.
        val target = (holder as TagCell)
        val item = (model as DataBindingHolder)
        val game = target.data.game
        listener.openGame(feed, game)
    }
}
