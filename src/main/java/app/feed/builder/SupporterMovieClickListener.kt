/*
 * Click handler for supporter movie cells. It takes the movie bound to the tapped model and opens
 * it through openMovie with the supporter movie ranking section.
 */
package app.feed.builder

import android.view.View
import app.feed.Section
import app.ui.binding.SupporterMovieCellBindingModel as SupporterMovieCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel

class SupporterMovieClickListener<T : EpoxyModel<*>, V>(
        val listener: FeedActionListener,
        val feed: Section.SupporterMovieRanking
) : OnModelClickListener<T, V> {
    /**
     * Casts throw unless the model is a SupporterMovieCell and info is
     * DataBindingEpoxyModel.DataBindingHolder.
     */
    override fun onClick(model: T, info: V, clickedView: View, position: Int) {
        model as SupporterMovieCell
        info as DataBindingEpoxyModel.DataBindingHolder

        // Only the model's bound data decides which movie opens. The position, view and holder
        // contents are not read.
        val item = model.data()
        listener.openMovie(feed, item)
    }
}
