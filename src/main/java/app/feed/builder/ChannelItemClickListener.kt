/*
 * On a click, casts the model to GameCell and the holder to DataBindingHolder, then calls
 * listener.openGame with the stored FeaturePopularGame section and the clicked cell's game. Either
 * cast throws ClassCastException if this listener is attached to another model or holder type.
 */
package app.feed.builder

import android.view.View
import app.feed.Section as Feed
import app.game.model.GameDetail
import app.ui.binding.GameCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel

class ChannelItemClickListener<T : EpoxyModel<*>, V>(
    video: GameDetail,
    controller: EpoxyController,
    label: String,
    spanCount: Int,
    private val listener: FeedActionListener,
    private val feed: Feed.FeaturePopularGame
) : OnModelClickListener<T, V> {
    override fun onClick(model: T, viewHolder: V, view: View, position: Int) {
        model as GameCell
        viewHolder as DataBindingEpoxyModel.DataBindingHolder
        listener.openGame(feed, model.data().game)
    }

}
