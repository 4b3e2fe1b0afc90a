/*
 * Draws one spotlight page indicator, a dot that widens and takes the accent color when selected.
 * setIsSelect picks the target width and color. The first call sizes the item directly, and later
 * calls animate its width through WidthUpdateListener, which writes each frame back into the same
 * item's layout params.
 */
package app.discover.spotlight

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import jp.co.bravolix.openrecviewapp.R

public class IndicatorItemView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {

    /**
     * Null until the first setIsSelect call; that is how the first call is told apart and applied
     * without animation.
     */
    private var selected: Boolean? = null
    private var widthAnimator: ValueAnimator? = null

    init {
        LayoutInflater
                .from(context)
                .inflate(R.layout.layout_spotlight_indicator_item, this, true)
    }

    /**
     * 選択状態を変更します。
     */
    public fun setIsSelect(selected: Boolean) {
        // Repeating the current state does nothing, so no animation restarts.
        if (selected == this.selected) {
            return
        }
        val isFirst = this.selected == null
        this.selected = selected

        setItemSize(future = if (selected) R.dimen.spotlight_indicator_size_wide else R.dimen.spotlight_indicator_size,
                withAnimation = !isFirst)

        val colorResId = if (selected) R.color.accent_txt else R.color.indicator_default_color
        findViewById<FrameLayout>(R.id.item).apply {
            background = context.getDrawable(R.drawable.spotlight_indicator)?.also { drawable ->
                val color = ContextCompat.getColor(context, colorResId)
                // Above API 21 the drawable is tinted directly. Otherwise it is mutated first, so
                // its SRC_IN color filter does not change state shared with other drawables loaded
                // from the same resource.
                if (Build.VERSION.SDK_INT > 21) {
                    drawable.setTint(color)
                } else {
                    drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }

    /**
     * 項目の広さを変更します。
     */
    private fun setItemSize(@DimenRes future: Int, withAnimation: Boolean) {
        val edgeLength =
                resources.getDimension(future).toInt()
        val item = findViewById<FrameLayout>(R.id.item)!!
        if (!withAnimation) {
            item.layoutParams = item.layoutParams.apply {
                width = edgeLength
            }
        } else {
            // アニメーションを実行する
            val measuredWidth = item.measuredWidth
            // Cancelling the running animator stops two animations writing the width at once, and
            // the new one starts from the width last measured.
            widthAnimator?.cancel()
            widthAnimator = ValueAnimator.ofInt(measuredWidth, edgeLength).apply {
                addUpdateListener(WidthUpdateListener(this@IndicatorItemView))
                duration = 200L
                start()
            }
        }
    }
}
