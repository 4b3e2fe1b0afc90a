/*
 * Click handler for capture cells. It reads the capture bound to the tapped model and passes it to
 * openCapture, together with the capture ranking section given at construction.
 */
package app.feed.builder

import android.view.View
import app.feed.Section
import app.ui.binding.CaptureCell_ as CaptureCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel

class CaptureItemClickListener<T : EpoxyModel<*>, V>(
        val feed: Section.CaptureRanking,
        val listener: FeedActionListener
) : OnModelClickListener<T, V> {
    /**
     * Casts throw unless the model is a CaptureCell and the holder is
     * DataBindingEpoxyModel.DataBindingHolder.
     */
    override fun onClick(model: T, holder: V, v: View, position: Int) {
        model as CaptureCell
        holder as DataBindingEpoxyModel.DataBindingHolder

        // The capture comes from the model's own data(), so the position and clicked view are not
        // needed to find it.
        val item = model.data()
        listener.openCapture(feed, item)
    }
}
