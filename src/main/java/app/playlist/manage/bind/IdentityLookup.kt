/*
 * Span size callback that gives every model the whole row: with 3 spans in total, every position
 * gets 3.
 */
package app.playlist.manage.bind

import com.airbnb.epoxy.EpoxyModel

/**
 * Span size equal to the grid's total span count, so the row takes the full width.
 */
object IdentityLookup : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
}
