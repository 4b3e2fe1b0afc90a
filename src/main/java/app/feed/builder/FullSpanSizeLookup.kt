/*
 * Returns totalSpanCount for every position, so a model fills its row alone, for example 6 of 6.
 */
package app.feed.builder

import com.airbnb.epoxy.EpoxyModel

// Spans the whole row.
object FullSpanSizeLookup : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }
}
