/*
 * Span overrides for the error view and the loading footer. Both constants return the full span
 * count, so either model fills a whole row.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.search.game

import com.airbnb.epoxy.EpoxyModel

enum class GameSpanLookup : EpoxyModel.SpanSizeOverrideCallback {
  SPAN_ONE,
  SPAN_TWO;

  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return when (this) {
      SPAN_ONE -> totalSpanCount
      SPAN_TWO -> totalSpanCount
    }
  }
}
