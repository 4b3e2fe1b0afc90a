/*
 * Returns the first span size argument and ignores the other two.
 */
package e.a.a.a.b.a.binding

import com.airbnb.epoxy.EpoxyModel

object FirstIntChooser : EpoxyModel.SpanSizeOverrideCallback {
    override fun getSpanSize(first: Int, second: Int, third: Int): Int {
        return first
    }

}
