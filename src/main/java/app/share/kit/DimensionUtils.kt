/*
 * Converts dp and sp to pixel Floats for Java callers.
 */
package app.share.kit

import android.content.res.Resources
import app.base.dpToPx
import org.koin.core.component.KoinComponent

object DimensionUtils : KoinComponent {
    @JvmStatic
    fun dpToPx(dp: Int): Float {
        return dp.dpToPx().toFloat()
    }

    /**
     * Uses system metrics: 14sp at scaledDensity 2.625 gives 36.75, returned as 36.0.
     */
    @JvmStatic
    fun spToPx(sp: Int): Float {
        val metrics = Resources.getSystem().displayMetrics
        // Truncated to whole pixels
        return (sp * metrics.scaledDensity).toInt().toFloat()
    }
}
