/*
 * Pairs a tag with a live count that defaults to 0 if omitted.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class CategoryResponse(
        val tag: String,
        val live_count: Int = 0
)
