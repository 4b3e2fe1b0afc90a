/*
 * Sets up an EpoxyRecyclerView in one call: the span count on the controller, a GridLayoutManager,
 * and then the controller itself.
 */
package app.discover.movies

import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyRecyclerView

/**
 * Lays the list out as a grid of spanCount columns whose cell widths follow the models' span
 * sizes, and hands the list to the controller.
 */
fun EpoxyRecyclerView.setupGrid(spanCount: Int, controller: EpoxyController) {
    // The controller's span lookup works from this count, so it must equal the grid's column
    // count.
    controller.spanCount = spanCount
    layoutManager = GridLayoutManager(context, spanCount).apply {
        spanSizeLookup = controller.spanSizeLookup
    }
    setController(controller)
}
