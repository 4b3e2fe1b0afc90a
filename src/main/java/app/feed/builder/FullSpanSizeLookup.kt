package app.feed.builder

import x0.a.a.u

// Spans the whole row.
object FullSpanSizeLookup : u.b {
    /**
     * Returning the full span count forces this item onto its own row.
     */
    override fun a(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }
}
