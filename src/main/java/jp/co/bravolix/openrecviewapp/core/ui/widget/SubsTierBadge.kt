/*
 * Subscription badge showing one or two tier icons and a month count on a balloon background. The
 * background is tinted with the user's color or a default. The text and icon color is chosen from
 * the background's brightness. Each setTier call reapplies visibility, text and all tints.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.base.setVisibleGone
import jp.co.bravolix.openrecviewapp.R

class SubsTierBadge @JvmOverloads constructor(context: Context, attributeSet: AttributeSet?) :
        LinearLayout(context, attributeSet, 0) {

    init {
        View.inflate(context, R.layout.layout_subs_tier_badge, this)
    }

    fun setTier(subsTier: Int, subsMonths: Int, userColor: Int?) {

        // A tier of 0 or lower hides both icons. Tier 1 shows the first icon, and 2 or more shows
        // both.
        findViewById<ImageView>(R.id.tier1)!!.setVisibleGone(subsTier >= 1)
        findViewById<ImageView>(R.id.tier2)!!.setVisibleGone(subsTier >= 2)
        findViewById<TextView>(R.id.months)!!.apply { text = subsMonths.toString() }

        // 内部色に応じて背景・ロゴ・テキストの色を変える
        val backgroundColor = userColor ?: ContextCompat.getColor(context, R.color.premium_btn)
        // Each channel is scaled to 0–1 and weighted with the luma weights 0.299, 0.587 and 0.114,
        // and alpha is ignored. White gives 1.0 and picks strong_txt_light. Pure red gives 0.299,
        // which is below 0.5825, and picks strong_txt_dark.
        val isBrightColor = run {
            val red = Color.red(backgroundColor).executeTransformation()
            val green = Color.green(backgroundColor).executeTransformation()
            val blue = Color.blue(backgroundColor).executeTransformation()
            0.299 * red + 0.587 * green + 0.114 * blue
        } >= 0.5825
        val textColor = if (isBrightColor) ContextCompat.getColor(context, R.color.strong_txt_light)
        else ContextCompat.getColor(context, R.color.strong_txt_dark)

        findViewById<LinearLayout>(R.id.layout)!!.apply {
            setBackgroundResource(R.drawable.subsc_balloon_name)
            backgroundTintList =
                    android.content.res.ColorStateList.valueOf(backgroundColor)
        }
        findViewById<ImageView>(R.id.tier1)!!.apply {
            imageTintList = android.content.res.ColorStateList.valueOf(textColor)
        }
        findViewById<ImageView>(R.id.tier2)!!.apply {
            imageTintList = android.content.res.ColorStateList.valueOf(textColor)
        }
        findViewById<TextView>(R.id.months)!!.apply {
            setTextColor(textColor)
        }
    }
    /**
     * Maps a 0–255 channel to 0.0–1.0, so 128 becomes about 0.502.
     */
    private fun Int.executeTransformation(): Float {
        return this.toFloat() / 0xFF.toFloat()
    }
}
