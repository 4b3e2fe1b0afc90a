/*
 * Click handler for information cells. It takes the information item bound to the tapped model and
 * passes it to openLink, along with the information section it was built for.
 */
package app.feed.builder

import android.view.View
import app.feed.Section
import app.ui.binding.InformationModel as InformationCell
import feed.ui.actions.FeedActionListener
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.airbnb.epoxy.EpoxyModel

class InformationItemClickListener<T : EpoxyModel<*>, V>(
        val listener: FeedActionListener,
        val feed: Section.Information
) : OnModelClickListener<T, V> {
    /**
     * Casts throw unless the model is an InformationCell and info is
     * DataBindingEpoxyModel.DataBindingHolder.
     */
    override fun onClick(model: T, info: V, clickedView: View, position: Int) {
        model as InformationCell
        info as DataBindingEpoxyModel.DataBindingHolder

        // The link data is read from the model itself, so the click position and view play no part
        // in choosing it.
        val information = model.data()
        listener.openLink(feed, information)
    }
}
