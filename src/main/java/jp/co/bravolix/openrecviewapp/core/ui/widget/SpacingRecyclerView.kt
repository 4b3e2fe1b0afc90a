/*
 * Epoxy RecyclerView that spaces items evenly by giving each item half the spacing on every side.
 * It then pulls itself outward by that same half through negative margins, so the outer items line
 * up with the parent. updateItemDecoration replaces the single tracked decoration, and
 * setGridColumns picks a grid or a vertical list. The padding setters let Epoxy attributes change
 * one or two sides while keeping the others.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyRecyclerView
import com.airbnb.epoxy.EpoxyVisibilityTracker

/**
 * RecyclerView with support for item spacing.
 */
@Suppress(
        "UNUSED_PARAMETER",
        "unused",
        "MemberVisibilityCanBePrivate"
)
open class SpacingRecyclerView(context: Context, attrs: AttributeSet?) : EpoxyRecyclerView(context,
        attrs, 0) {

    private var itemDecoration: SpacingItemDecoration? = null

    // Lets the models' onVisibilityStateChanged/onVisible (e.g. a list's loading row) fire.
    init { EpoxyVisibilityTracker().attach(this) }

    /**
     * Each null argument keeps the current padding on that side.
     */
    fun setPaddingCompat(left: Int? = null, top: Int? = null, right: Int? = null, bottom: Int? = null) {
        setPadding(left ?: paddingLeft,
                top ?: paddingTop,
                right ?: paddingRight,
                bottom ?: paddingBottom
        )
    }

    fun updateItemDecoration(verticalSpacing: Int, horizontalSpacing: Int) {
        // Removing the previous decoration first leaves only one SpacingItemDecoration in place,
        // so offsets never add up across calls.
        itemDecoration?.run { removeItemDecoration(this) }
        SpacingItemDecoration(verticalSpacing, horizontalSpacing).also {
            addItemDecoration(it)
            itemDecoration = it
        }
    }

    fun setGridColumns(num: Int, spanSizeLookup: GridLayoutManager.SpanSizeLookup?) {
        // Any count of 1 or less, 0 included, gives a vertical linear list and ignores
        // spanSizeLookup.
        val lm: LinearLayoutManager = if (num > 1) {
            GridLayoutManager(context, num).apply { this.spanSizeLookup = spanSizeLookup }
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        layoutManager = lm
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Margins are computed only here, so a decoration set after the view is attached takes
        // effect only at the next attach. For example, a spacing of 16 gives -8 on each side.
        itemDecoration?.let { decoration ->
            val h = -decoration.horizontalSpacing / 2
            val v = -decoration.verticalSpacing / 2
            layoutParams.let {
                // Without margin params, the negative values go to the parent's padding instead,
                // provided the parent is a View.
                if (it is ViewGroup.MarginLayoutParams) {
                    it.setMargins(h, v, h, v)
                } else {
                    (parent as? View)?.setPadding(h, v, h, v)
                }
            }
        }
    }

    class SpacingItemDecoration(
            val verticalSpacing: Int,
            val horizontalSpacing: Int
    ) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            outRect.setEmpty()
            // The halves use integer division. With a spacing of 16, neighboring items end up 8 +
            // 8 = 16 apart. With 15, each side gets 7 and the gap is 14.
            outRect.bottom = verticalSpacing / 2
            outRect.right = horizontalSpacing / 2
            outRect.left = outRect.right
            outRect.top = outRect.bottom
        }
    }

    // Epoxy用の定義

    override fun setModels(models: List<EpoxyModel<*>>) {
        super.setModels(models)
    }

    fun setPaddingHorizontal(value: Int?) {
        setPaddingCompat(left = value, right = value)
    }

    fun setPaddingVertical(value: Int?) {
        setPaddingCompat(top = value, bottom = value)
    }

    fun setPaddingLeft(value: Int?) {
        setPaddingCompat(left = value)
    }

    fun setPaddingTop(value: Int?) {
        setPaddingCompat(top = value)
    }

    fun setPaddingRight(value: Int?) {
        setPaddingCompat(right = value)
    }

    fun setPaddingBottom(value: Int?) {
        setPaddingCompat(bottom = value)
    }

    /**
     * Uses the same value for both vertical and horizontal spacing.
     */
    fun setItemSpacing(value: Int) {
        updateItemDecoration(value, value)
    }

}
