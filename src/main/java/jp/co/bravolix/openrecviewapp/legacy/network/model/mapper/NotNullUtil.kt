/*
 * Null-coalescing helpers for Java callers. JvmOverloads adds one-argument forms that default to
 * 0, 0L or an empty string.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model.mapper

object NotNullUtil {
    @JvmStatic
    @JvmOverloads
    fun get(value: Int?, default: Int = 0): Int = value ?: default

    @JvmStatic
    @JvmOverloads
    fun get(value: Long?, default: Long = 0): Long = value ?: default

    @JvmStatic
    @JvmOverloads
    fun get(value: String?, default: String = ""): String = value ?: default
}
