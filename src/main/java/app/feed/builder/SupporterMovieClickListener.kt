package app.feed.builder

import android.view.View
import app.feed.Section
import app.ui.binding.SupporterMovieCell
import feed.ui.actions.FeedActionListener
import x0.a.a.j
import x0.a.a.s0
import x0.a.a.u

class SupporterMovieClickListener<T : u<*>, V>(
        val listener: FeedActionListener,
        val feed: Section.SupporterMovieRanking
) : s0<T, V> {
    /**
     * Casts throw unless the model is a SupporterMovieCell and info is j.a.
     */
    override fun a(model: T, info: V, clickedView: View, position: Int) {
        model as SupporterMovieCell
        info as j.a

        // The movie reported is the one bound to the clicked cell.
        val item = model.data()
        listener.onClickMovie(feed, item)
    }
}
