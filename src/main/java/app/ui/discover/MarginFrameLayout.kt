/*
 * An Epoxy Carousel with nested scrolling and snapping turned off and top fitting on, whose
 * margins are set from a Margin value.
 */
package app.ui.discover

import android.content.Context
import android.view.ViewGroup
import app.base.enableFitTop
import com.airbnb.epoxy.Carousel

class MarginFrameLayout(context: Context) : Carousel(context, null, 0) {

    init {
        isNestedScrollingEnabled = false
        enableFitTop(true)
    }

    data class Margin(val left: Int, val top: Int, val right: Int, val bottom: Int) {
        /**
         * Argument order is top, then left: Margin(4, 8) yields left 8, top 4, right 8, bottom 4.
         */
        constructor(top: Int, left: Int) : this(left, top, left, top)
        constructor(all: Int) : this(left = all, top = all, right = all, bottom = all)
    }

    fun setMargin(value: Margin?) {
        (value ?: Margin(0)).let {
            (layoutParams as? ViewGroup.MarginLayoutParams)?.run {
                setMargins(it.left, it.top, it.right, it.bottom)
                layoutParams = this
                requestLayout()
            }
        }
    }

    override fun getSnapHelperFactory(): Carousel.SnapHelperFactory? = null

}
