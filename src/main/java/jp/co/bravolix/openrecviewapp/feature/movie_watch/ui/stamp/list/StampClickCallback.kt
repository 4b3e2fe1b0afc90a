/*
 * Click handler for stamp cells: it reads the StampDetail bound to the clicked
 * StampSelectorCellModel_ through model.data() and passes it to StampListController's
 * Listener.onStampSelected.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.list

import android.view.View
import app.channel.state.StampDetail
import app.ui.epoxy.models.StampSelectorCellModel_
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener

class StampClickCallback(
    stampDetail: StampDetail,
    private val controller: StampListController
) : OnModelClickListener<StampSelectorCellModel_, DataBindingEpoxyModel.DataBindingHolder> {
    /**
     * Holder, view and position are ignored, so only the clicked model decides which stamp is
     * reported.
     */
    override fun onClick(
        model: StampSelectorCellModel_,
        holder: DataBindingEpoxyModel.DataBindingHolder,
        view: View,
        position: Int
    ) = controller.listener.onStampSelected(model.data())
}
