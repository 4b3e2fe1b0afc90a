/*
 * Span override that returns totalSpanCount, so the model fills a whole grid row at any position.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.stamp.list

import com.airbnb.epoxy.EpoxyModel

object FullSpanSizeLookup : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount
}
