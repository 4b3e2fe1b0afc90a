/*
 * Maps user categories to fixed numeric codes.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class UserType(private val value: Int) {
    ALL(0),
    PREMIUM(1),
    NORMAL(2);

    /**
     * Yields the code rather than the name, so PREMIUM prints "1".
     */
    override fun toString(): String {
        return value.toString()
    }
}
