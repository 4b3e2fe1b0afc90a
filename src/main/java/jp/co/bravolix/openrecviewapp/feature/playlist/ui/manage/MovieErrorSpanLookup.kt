/*
 * Returns the total span count for every position, so the movie screen's error item never shares a
 * grid row.
 */
package jp.co.bravolix.openrecviewapp.feature.playlist.ui.manage

import com.airbnb.epoxy.EpoxyModel

// Spans the full row.
object MovieErrorSpanLookup : EpoxyModel.SpanSizeOverrideCallback {
    
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int =
        totalSpanCount
}
