/*
 * Names poll sort orders; toString returns the string each carries.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class PollSortMethod(private val value: String) {
    CREATED_AT_ASC("created_at"),
    CREATED_AT_DES("-created_at");

    /**
     * CREATED_AT_DES prints "-created_at".
     */
    override fun toString() = value
}
