/*
 * Turns an 8-bit alpha into a fraction without clamping, e.g. 128 becomes about 0.502.
 */
package app.ui.alert

object FloatFromIntFunction: (Int) -> Float {
    override fun invoke(value: Int): Float {
        return toAlpha(value)
    }

    fun toAlpha(value: Int): Float {
        return value.toFloat() / 255
    }
}
