/*
 * Holds a league's string and numeric IDs, its title and introduction, and its member channels.
 */
package app.league

import app.channel.model.Channel

data class League(
    val id: String,
    val leagueId: Long,
    val title: String,
    val introduction: String,
    val members: List<Channel>,
)
