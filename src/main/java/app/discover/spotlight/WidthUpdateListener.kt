/*
 * Applies each frame of an IndicatorItemView width animation to the item view inside it.
 */
package app.discover.spotlight

import android.animation.ValueAnimator
import android.widget.FrameLayout
import jp.co.bravolix.openrecviewapp.R

/**
 * アニメーション中に逐次呼ばれるコールバック。
 * 中間の広さを項目に適用する。
 */
public class WidthUpdateListener(
        private val owner: IndicatorItemView
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The cast holds for animators built with ValueAnimator.ofInt, as IndicatorItemView builds
        // them.
        val value = animation.animatedValue as Int
        val item = owner.findViewById<FrameLayout>(R.id.item)!!
        val layoutParams = item.layoutParams
        layoutParams.width = value
        // Reassigning the params makes the view lay itself out again with the new width.
        item.layoutParams = layoutParams
    }
}
