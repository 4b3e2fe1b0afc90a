/*
 * Holds the selected option index sent when casting a vote.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class VoteRequest(
        val vote_index: Int
)
