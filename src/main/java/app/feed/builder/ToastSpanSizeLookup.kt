package app.feed.builder

import x0.a.a.u

// Spans the whole row.
object ToastSpanSizeLookup : u.b {
    /**
     * Toast cells take the whole row, like the header.
     */
    override fun a(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }
}
