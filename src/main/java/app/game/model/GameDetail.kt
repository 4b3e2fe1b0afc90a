/*
 * Pairs a Game2 with its nested Stats counts; lastUpdatedAt may be null.
 */
package app.game.model

import java.util.Date

data class GameDetail(
    val game: Game2,
    val stats: Stats
) {
    data class Stats(
        val liveViews: Long,
        val lastUpdatedAt: Date?,
        val creatorCount: Long,
        val movieCount: Long
    )
}
