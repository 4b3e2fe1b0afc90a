/*
 * Connects a RecyclerView to an EpoxyController through a GridLayoutManager.
 */
package app.ui.binding

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyController

/**
 * Shows the controller's models in a grid of spanCount columns; each model takes the span its
 * controller gives it.
 */
fun RecyclerView.setupGrid(spanCount: Int, controller: EpoxyController) {
    // The controller's spanCount is set first, so its span lookup divides the same column count
    // that the GridLayoutManager uses.
    controller.spanCount = spanCount
    layoutManager = GridLayoutManager(context, spanCount).apply {
        spanSizeLookup = controller.spanSizeLookup
    }
    adapter = controller.adapter
}
