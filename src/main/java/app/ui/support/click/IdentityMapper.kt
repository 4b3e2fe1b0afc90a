package app.ui.support.click

import x0.a.a.u

object IdentityMapper : u.b {
    /**
     * Returns size unchanged and ignores gridSize and spanCount.
     */
    override fun a(size: Int, gridSize: Int, spanCount: Int): Int {
        return size
    }
}
