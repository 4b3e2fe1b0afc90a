/*
 * Holds one keyword entry with a type; either value may be null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class TrendKeywordResponse(
        val keyword: String?,
        val type: String?
)
