/*
 * Span-size callback for the poll history grid. Both shared instances make an item fill a whole
 * row.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.history

import com.airbnb.epoxy.EpoxyModel

class PollHistoryGridSpan(val value: Int) : EpoxyModel.SpanSizeOverrideCallback {

    companion object {
        val SPAN_ZERO = PollHistoryGridSpan(0)
        val SPAN_ONE = PollHistoryGridSpan(1)
    }

    /**
     * Either known value returns totalSpanCount. For example, in a 3-column grid the item spans 3
     * and sits on its own row.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = when (value) {
        0 -> totalSpanCount
        1 -> totalSpanCount
        else -> throw NullPointerException()
    }
}
