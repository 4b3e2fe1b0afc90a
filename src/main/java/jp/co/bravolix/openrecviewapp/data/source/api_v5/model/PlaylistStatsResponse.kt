/*
 * Carries a playlist's count as a non-nullable Int, unlike the all-nullable PlaylistResponse
 * fields.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class PlaylistStatsResponse(
    val count: Int
)
