/*
 * There is one constant only, so the order sent is always descending.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * View-history order; toString gives "desc".
 */
enum class ViewHistorySortType(private val value: String) {
    DESC("desc");

    override fun toString(): String = value
}
