/*
 * Pairs a MoviePeriod with a MovieSortOrder, and DEFAULT uses the default period with
 * CreatedAtDESC order.
 */
package app.sort.game

import app.chat.model.MoviePeriod
import app.chat.model.MovieSortOrder

data class GameArchiveAndUploadMovieSortType(
    val period: MoviePeriod,
    val direction: MovieSortOrder,
) {
    companion object {
        val DEFAULT = GameArchiveAndUploadMovieSortType(MoviePeriod.Companion.DEFAULT, MovieSortOrder.CreatedAtDESC)
    }
}
