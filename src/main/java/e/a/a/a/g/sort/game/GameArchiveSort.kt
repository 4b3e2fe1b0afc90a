/*
 * As a data class, equality covers both values, so a chosen sort equals DEFAULT only when its
 * period and direction both match.
 */
package e.a.a.a.g.sort.game

import app.chat.model.MoviePeriod
import app.chat.model.MovieSortOrder

/**
 * Sort of a game's archive list: the publication period and the order.
 */
data class GameArchiveSort(
    val period: MoviePeriod,
    val direction: MovieSortOrder,
) {
    companion object {
        /**
         * Default has the default period, newest first.
         */
        val DEFAULT = GameArchiveSort(MoviePeriod.Companion.DEFAULT, MovieSortOrder.CreatedAtDESC)
    }
}
