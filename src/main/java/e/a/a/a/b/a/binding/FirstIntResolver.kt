package e.a.a.a.b.a.binding

import x0.a.a.u

/**
 * Always returns the first argument; the other two are ignored.
 */
object FirstIntResolver : u.b {
    override fun a(first: Int, second: Int, third: Int): Int {
        return first
    }

}
