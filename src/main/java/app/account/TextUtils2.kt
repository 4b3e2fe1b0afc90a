/*
 * Helpers that pad with spaces up to a width and measure text width with one lazily created,
 * shared Paint.
 */
package app.account

import android.graphics.Paint
import android.graphics.Typeface

object TextUtils2 {

    private val paintLazy = lazy { Paint().apply { typeface = Typeface.DEFAULT } }

    @JvmStatic
    fun spaces(width: Float, spaceWidth: Float): String = buildString {
        if (spaceWidth <= 0f) return@buildString
        var i = 0f
        // Rounds up: width 10 and spaceWidth 4 give three spaces. A non-positive step returns an
        // empty string rather than looping forever.
        while (i < width) {
            append(" ")
            i += spaceWidth
        }
    }

    @JvmStatic
    fun measureWidth(text: String?, textSize: Float): Int {
        text ?: return 0
        val paint = paintLazy.value
        paint.textSize = textSize
        val rect = paint.measureText(text)
        return rect.toInt()
    }
}
