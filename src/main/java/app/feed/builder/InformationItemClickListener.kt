package app.feed.builder

import android.view.View
import app.feed.Section
import app.ui.binding.InformationCell
import feed.ui.actions.FeedActionListener
import x0.a.a.j
import x0.a.a.s0
import x0.a.a.u

class InformationItemClickListener<T : u<*>, V>(
        val listener: FeedActionListener,
        val feed: Section.Information
) : s0<T, V> {
    /**
     * Casts throw unless the model is an InformationCell and info is j.a.
     */
    override fun a(model: T, info: V, clickedView: View, position: Int) {
        model as InformationCell
        info as j.a

        // The link opened is the one bound to the clicked cell.
        val information = model.data()
        listener.openLink(feed, information)
    }
}
