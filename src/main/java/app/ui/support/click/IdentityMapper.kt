/*
 * Keeps each Epoxy model's requested span size, ignoring the grid size and span count.
 */
package app.ui.support.click

import com.airbnb.epoxy.EpoxyModel

object IdentityMapper : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(size: Int, gridSize: Int, spanCount: Int): Int {
        return size
    }
}
