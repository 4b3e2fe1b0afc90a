/*
 * Span sizer that reports every model's span size as its position.
 */
package feed.ui.actions

import com.airbnb.epoxy.EpoxyModel

object IdentitySpanSizer : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(position: Int, spanCount: Int, extra: Int): Int = position
}
