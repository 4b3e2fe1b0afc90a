/*
 * On a click, casts the model to ToastCell and the holder to DataBindingHolder, then passes the
 * section given at construction and the toast read from the clicked cell to listener.showToast.
 * Either cast throws if the types differ.
 */
package app.feed.builder

import android.view.View
import app.feed.Section as Feed
import app.ui.binding.ToastBindingModel as ToastCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel

class ToastItemClickListener<T : EpoxyModel<*>, V>(
    val item: Feed.Toast,
    val listener: FeedActionListener
) : OnModelClickListener<T, V> {
    override fun onClick(model: T, viewHolder: V, view: View, position: Int) {
        model as ToastCell
        viewHolder as DataBindingEpoxyModel.DataBindingHolder
        listener.showToast(item, model.toast)
    }

}
