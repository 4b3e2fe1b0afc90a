/*
 * Joins a rank and view total with nullable nested game and channel records.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class ChannelRankResponse(
        val rank: Long?,
        val total_views: Long?,
        val playing_game: GameResponse?,
        val channel: ChannelResponse?
)
