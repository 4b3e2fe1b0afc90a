/*
 * Supplies shared span callbacks that make header and divider rows take the whole grid row at any
 * span count. The two instances differ only in the kind they carry.
 */
package app.discover.sections

import com.airbnb.epoxy.EpoxyModel

class CellSpanLookup(private val kind: Int) : EpoxyModel.SpanSizeOverrideCallback {

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Headers and dividers both fill the whole row
        return when (kind) {
            HEADER -> totalSpanCount
            DIVIDER -> totalSpanCount
            else -> throw NullPointerException()
        }
    }

    companion object {
        private const val HEADER = 0
        private const val DIVIDER = 1
        /**
         * These are built once here and shared by every header and divider model that uses them.
         */
        val HEADER_SPAN = CellSpanLookup(HEADER)
        val DIVIDER_SPAN = CellSpanLookup(DIVIDER)

    }
}
