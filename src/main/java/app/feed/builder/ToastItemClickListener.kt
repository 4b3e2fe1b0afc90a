package app.feed.builder

import android.view.View
import app.feed.Section as Feed
import app.ui.binding.ToastCell
import feed.ui.actions.FeedActionListener
import x0.a.a.j
import x0.a.a.s0
import x0.a.a.u

class ToastItemClickListener<T : u<*>, V>(
    val item: Feed.Toast,
    val listener: FeedActionListener
) : s0<T, V> {
    /**
     * The casts throw ClassCastException if this listener is attached to anything but a ToastCell.
     */
    override fun a(model: T, viewHolder: V, view: View, position: Int) {
        model as ToastCell
        viewHolder as j.a
        listener.showToast(item, model.toast)
    }

}
