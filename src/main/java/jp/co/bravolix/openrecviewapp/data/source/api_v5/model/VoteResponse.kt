/*
 * Holds a vote result; both fields are nullable, so callers must handle missing values.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class VoteResponse(
        val id: String?,
        val vote_index: Int?
)
