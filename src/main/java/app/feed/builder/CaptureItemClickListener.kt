package app.feed.builder

import android.view.View
import app.feed.Section
import app.ui.binding.CaptureCell
import feed.ui.actions.FeedActionListener
import x0.a.a.j
import x0.a.a.s0
import x0.a.a.u

class CaptureItemClickListener<T : u<*>, V>(
        val feed: Section.CaptureRanking,
        val listener: FeedActionListener
) : s0<T, V> {
    /**
     * Casts throw unless the model is a CaptureCell and the holder is j.a.
     */
    override fun a(model: T, holder: V, v: View, position: Int) {
        model as CaptureCell
        holder as j.a

        // The capture opened is the one bound to the clicked cell.
        val item = model.data()
        listener.openCapture(feed, item)
    }
}
