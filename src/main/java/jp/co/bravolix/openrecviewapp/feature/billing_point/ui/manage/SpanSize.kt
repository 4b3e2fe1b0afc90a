/*
 * Both defined values, 0 and 1, return totalSpanCount, so either companion constant makes a model
 * fill its row. Any other value throws as soon as a span size is requested.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_point.ui.manage

import com.airbnb.epoxy.EpoxyModel

/** Span size override that always takes the whole row. */
class SpanSize(private val value: Int) : EpoxyModel.SpanSizeOverrideCallback {
  override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
    return when (value) {
      0 -> totalSpanCount

      1 -> totalSpanCount

      else -> throw NullPointerException()
    }
  }

  companion object {
    val DefaultSpan: SpanSize = SpanSize(0)

    val FullSpan: SpanSize = SpanSize(1)
  }
}
