package app.feed.builder

import com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback

// Span size callback that hands back its first argument unchanged.
object IdentitySpanSize : SpanSizeOverrideCallback {
    /**
     * Returns position as the span size, ignoring count and spanCount; position 0 yields a span of
     * 0.
     */
    override fun getSpanSize(position: Int, count: Int, spanCount: Int): Int = position
}
