package app.discover.sections

import x0.a.a.EpoxyModel

/**
 * Private constructor; a single shared instance spans the whole row.
 */
class FullSpanLookup private constructor() : EpoxyModel.SpanSizeOverrideCallback {

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        return totalSpanCount
    }

    companion object {

        private val FULL_SPAN = FullSpanLookup()

        fun getSpanLookup(): FullSpanLookup {
            return FULL_SPAN
        }

    }
}
