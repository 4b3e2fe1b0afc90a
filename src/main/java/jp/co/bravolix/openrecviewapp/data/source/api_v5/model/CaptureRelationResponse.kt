/*
 * Bundles a capture with its channel, game, movie and reaction stats, each nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class CaptureRelationResponse(
        val capture: CaptureResponse?,
        val capture_channel: UserResponse?,
        val game: GameResponse?,
        val movie: MovieResponse?,
        val reaction_stats_list: List<ReactionStatsResponse>?
)
