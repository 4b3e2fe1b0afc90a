package app.discover.sections

import com.airbnb.epoxy.EpoxyModel

/**
 * Provides one shared span callback, returned by getSpanLookup, that gives a model the grid's full
 * span count so it sits alone on its row. The private constructor keeps this instance the only
 * one.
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
