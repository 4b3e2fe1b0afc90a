/*
 * Holds one poll and its answer options as parsed data; every property is nullable, so callers
 * must handle missing values.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class PollResponse(
    val id: String?,
    val title: String?,
    val status: String?,
    val started_at: String?,
    val ended_at: String?,
    val target: String?,
    val total_count: Int?,
    val poll_thumbnail_url: String?,
    val vote_thumbnail_url: String?,
    val votes: List<Vote>?
) {
    /**
     * One answer option with its text, vote count, ratio and rank.
     */
    data class Vote(
        val index: Int?,
        val text: String?,
        val count: Int?,
        val ratio: Int?,
        val rank: Int?
    )
}
