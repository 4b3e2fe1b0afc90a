/*
 * Click handler for stamp-group buttons: it reads the StampGroupViewData bound to the clicked
 * button through model.data() and passes it to StampGroupListController's
 * OnGroupClickListener.onGroupClick. StampGroupButtonModel_ here is an import alias of
 * StampGroupButtonModel.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.selector

import android.view.View
import app.stamp.selector.fragment.StampGroupViewData
import app.ui.epoxy.models.StampGroupButtonModel as StampGroupButtonModel_
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener

internal class StampGroupClickCallback(
    groupViewData: StampGroupViewData,
    private val controller: StampGroupListController
) : OnModelClickListener<StampGroupButtonModel_, DataBindingEpoxyModel.DataBindingHolder> {
    override fun onClick(
        model: StampGroupButtonModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int
    ) = controller.listener.onGroupClick(model.data())
}
