/*
 * Converts a packed colour to BT.601 YCbCr doubles; alpha is ignored.
 */
package app.ui.color

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * Colour space conversions.
 */
object ColorConverter {
    /**
     * The colour as Y, Cb and Cr (ITU-R BT.601, each 0 to 255); Y is its luma, how bright it looks.
     */
    fun toColorComponents(@ColorInt color: Int): DoubleArray {
        val r = Color.red(color).toDouble()
        val g = Color.green(color).toDouble()
        val b = Color.blue(color).toDouble()
        // Example: white (255, 255, 255) gives Y 255 and Cb, Cr 128, and black gives 0, 128, 128,
        // because each chroma row's weights sum to zero.
        return doubleArrayOf(
            0.299 * r + 0.587 * g + 0.114 * b,
            128.0 - 0.168736 * r - 0.331264 * g + 0.5 * b,
            128.0 + 0.5 * r - 0.418688 * g - 0.081312 * b
        )
    }
}
