/*
 * Turns a list of Spotlight items into Epoxy list models and reports item clicks to a Listener.
 * Each model gets a click handler that passes the clicked model's data to the listener given to
 * the controller.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight

import android.view.View

import com.airbnb.epoxy.TypedEpoxyController

import app.spotlight.Spotlight
import app.ui.binding.SpotlightModel

import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.OnModelClickListener

internal class SpotlightController(private val listener: Listener) : TypedEpoxyController<List<Spotlight>>() {

    override fun buildModels(data: List<Spotlight>?) {
        // A null list adds no models.
        if (data == null) return
        // Ids are list indexes, so each position keeps the same id across rebuilds.
        data.forEachIndexed { index, it ->
            add(SpotlightModel().apply { id(index); spotlight(it); onClickItem(ItemClickHandler(index, it, this@SpotlightController)) })
        }
    }

    class ItemClickHandler(
            index: Int,
            it: Spotlight,
            private val controller: SpotlightController
    ) : OnModelClickListener<SpotlightModel, DataBindingEpoxyModel.DataBindingHolder> {
        override fun onClick(
                model: SpotlightModel,
                parentView: DataBindingEpoxyModel.DataBindingHolder,
                clickedView: View,
                position: Int
        ) {
            controller.listener.onItemClick(model.data)
        }
    }

    interface Listener {
        fun onItemClick(spotlight: Spotlight)
    }
}
