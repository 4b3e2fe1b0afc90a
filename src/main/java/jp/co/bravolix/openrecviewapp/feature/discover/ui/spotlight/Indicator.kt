/*
 * Draws a horizontal row of dot views that marks the selected item. Setting length rebuilds all
 * the dots and reapplies the stored selection, while setting position restyles the existing dots
 * in place.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import app.discover.spotlight.IndicatorItemView

internal class Indicator(context: Context, set: AttributeSet?)
    : LinearLayout(context, set, 0) {
    init {
        orientation = HORIZONTAL
    }

    // Static entry point for setting the number of dots
    object LengthUpdater {
        @JvmStatic
        fun applyLength(view: Indicator, value: Int) {
            view.length = value
        }
    }

    private var selectedPosition: Int? = null
    private var dots: List<IndicatorItemView> = emptyList()
    var length: Int
        get() = dots.size
        set(value) {
            // An unchanged count returns early, so the existing dots are kept.
            if (length == value) return
            removeAllViews()
            val newDots = ArrayList<IndicatorItemView>(value)
            for (index in 0 until value) {
                // This is null when nothing is selected, and then the new dots keep their default
                // state.
                val isSelect = selectedPosition?.let { it == index }
                val itemView = IndicatorItemView(context)
                        .apply {
                            if (isSelect != null) setIsSelect(isSelect)
                        }
                addView(itemView)
                newDots.add(itemView)
            }
            dots = newDots
        }

    var position: Int?
        get() = selectedPosition
        set(value) {
            // A position outside the dots selects no dot but is still stored: with position 5 and
            // length 3 no dot is selected, and setting length to 6 later selects dot 5.
            dots.forEachIndexed { index, dot ->
                dot.setIsSelect(value != null && index == value)
            }
            selectedPosition = value
        }
}
