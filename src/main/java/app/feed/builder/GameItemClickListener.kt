/*
 * Handles a tap on a game cell in a popular-game section, as attached by GameFeedBuilder. The
 * cell's bound GameDetail is read, and its game is passed with the section to the listener's
 * openGame.
 */
package app.feed.builder

import android.view.View
import app.game.model.GameDetail
import app.ui.binding.GameCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel
import app.feed.Section as Feed

class GameItemClickListener<T : EpoxyModel<*>, V>(
    detail: GameDetail,
    controller: EpoxyController,
    prefix: String,
    spanCount: Int,
    val listener: FeedActionListener,
    val feed: Feed.PopularGame
) : OnModelClickListener<T, V> {
    override fun onClick(holder: T, model: V, view: View, position: Int) {
        val target = (holder as GameCell)
        val item = (model as DataBindingHolder)
        // The detail is taken from the tapped cell at click time.
        val detail = target.data()
        listener.openGame(feed, detail.game)
    }
}
