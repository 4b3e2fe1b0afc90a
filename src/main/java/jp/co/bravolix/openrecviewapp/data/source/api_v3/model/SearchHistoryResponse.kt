/*
 * Holds past search keywords as a nullable list of items.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v3.model

data class SearchHistoryResponse(
    val items: List<Item>?
) {
    /**
     * The keyword itself may also be null.
     */
    data class Item(val search_keyword: String?)
}
