/*
 * Use toString, not name(), which gives ASC or DESC.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * sort_direction query value; toString gives "asc" or "desc".
 */
enum class SortDirection(private val value: String) {
    ASC("asc"),
    DESC("desc");

    override fun toString(): String = value
}
