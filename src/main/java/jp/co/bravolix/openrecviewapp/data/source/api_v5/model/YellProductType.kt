/*
 * Lists the two yell product kinds, each paired with a lowercase string.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class YellProductType(private val value: String) {
    Image("image"), Animation("animation");

    /**
     * Yields "image" or "animation", not the constant name.
     */
    override fun toString(): String {
        return value
    }
}
