/*
 * Holds a league's ids, title, introduction and member channels; unlike the other models, none of
 * its fields is nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class LeagueResponse(
    val id: String,
    val league_id: Long,
    val title: String,
    val introduction: String,
    val members: List<ChannelResponse>
)
