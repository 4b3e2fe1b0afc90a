package app.feed.builder

import x0.a.a.u.b

// Span size callback that hands back its first argument unchanged.
object IdentitySpanSize : b {
    /**
     * Returns position as the span size, ignoring count and spanCount; position 0 yields a span of
     * 0.
     */
    override fun a(position: Int, count: Int, spanCount: Int): Int = position
}
