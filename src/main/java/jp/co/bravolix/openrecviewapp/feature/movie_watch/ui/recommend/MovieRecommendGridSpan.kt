package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.recommend

import com.airbnb.epoxy.EpoxyModel

/**
 * Span-size callback for the recommendation grid. Both shared instances make an item fill a whole
 * row.
 */
class MovieRecommendGridSpan(val value: Int) : EpoxyModel.SpanSizeOverrideCallback {

    companion object {
        val SPAN_ZERO = MovieRecommendGridSpan(0)
        val SPAN_ONE = MovieRecommendGridSpan(1)
    }

    /**
     * Either known value returns totalSpanCount. For example, in a 2-column grid the item spans
     * both columns.
     */
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = when (value) {
        0 -> totalSpanCount
        1 -> totalSpanCount
        else -> throw NullPointerException()
    }
}
