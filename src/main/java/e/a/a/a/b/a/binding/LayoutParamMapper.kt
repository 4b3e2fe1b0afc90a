/*
 * Maps true to MATCH_PARENT and false to WRAP_CONTENT. It can also be passed directly wherever a
 * (Boolean) -> Int is expected.
 */
package e.a.a.a.b.a.binding

import android.view.ViewGroup

object LayoutParamMapper : (Boolean) -> Int {
    fun toLayoutParam(shouldMatchParent: Boolean): Int {
        return if (shouldMatchParent) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun invoke(shouldMatchParent: Boolean): Int {
        return toLayoutParam(shouldMatchParent)
    }
}
