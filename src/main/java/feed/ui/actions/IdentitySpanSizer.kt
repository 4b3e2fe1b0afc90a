package feed.ui.actions

import x0.a.a.u

/**
 * Returns the position argument unchanged and ignores the span count and extra argument.
 */
object IdentitySpanSizer : u.b {
    override fun a(position: Int, spanCount: Int, extra: Int): Int = position
}
