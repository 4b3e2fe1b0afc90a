/*
 * Builds one StampGroupButtonModel per StampGroupViewData, keyed by stampGroup.id, and routes each
 * button's click through StampGroupClickCallback to the listener's onGroupClick.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.selector

import app.stamp.selector.fragment.StampGroupViewData
import app.ui.epoxy.models.StampGroupButtonModel as StampGroupButtonModel_
import com.airbnb.epoxy.TypedEpoxyController

internal class StampGroupListController(internal val listener: OnGroupClickListener) :
    TypedEpoxyController<List<StampGroupViewData>>() {

    interface OnGroupClickListener {
        fun onGroupClick(data: StampGroupViewData)
    }

    init {
        // A repeated group id keeps a single button instead of failing the build.
        setFilterDuplicates(true)
    }

    override fun buildModels(data: List<StampGroupViewData>?) {
        // Null data builds no buttons.
        data?.forEach {
            StampGroupButtonModel_()
                .id(it.stampGroup.id)
                .setData(it)
                .onClick(StampGroupClickCallback(it, this))
                .addTo(this)
        }
    }
}
