/*
 * Gives the channel capture tab's full-width rows their span size through five shared instances,
 * one each for error, loading-more, the two links and the title. Each one makes its row fill the
 * whole grid line, whatever its position.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.capture.channel_capture_tab

import com.airbnb.epoxy.EpoxyModel

class SpanLookup private constructor(val index: Int): EpoxyModel.SpanSizeOverrideCallback {

    /**
     * Every defined index returns the full count, so with 4 columns the row takes all 4.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return when (index) {
            0 -> totalSpanCount
            1 -> totalSpanCount
            2 -> totalSpanCount
            3 -> totalSpanCount
            4 -> totalSpanCount
            else -> throw NullPointerException()
        }
    }

    companion object {
        val ERROR_SPAN = SpanLookup(0)
        val LOADING_SPAN = SpanLookup(1)
        val CREATE_LINK_SPAN = SpanLookup(2)
        val LATEST_LINK_SPAN = SpanLookup(3)
        val TITLE_SPAN = SpanLookup(4)
    }
}
