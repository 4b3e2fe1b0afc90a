/*
 * Declares nullable Int limit getters and setters that take non-null values.
 */
package app.data.repository

interface RangeLimits {
    fun getMaxValue(): Int?

    fun getMinValue(): Int?

    fun setMaxValue(value: Int)

    fun setMinValue(value: Int)
}
