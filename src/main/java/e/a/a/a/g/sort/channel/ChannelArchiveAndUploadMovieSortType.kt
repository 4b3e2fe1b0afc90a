/*
 * Holds an optional Game2 and Category, plus a ChannelSortType, a MoviePeriod and a
 * MovieSortOrder.
 */
package e.a.a.a.g.sort.channel

import app.chat.model.MoviePeriod
import app.chat.model.MovieSortOrder
import app.game.model.Game2
import app.model.category.Category

data class ChannelArchiveAndUploadMovieSortType(
    val game: Game2?,
    val category: Category?,
    val type: ChannelSortType,
    val period: MoviePeriod,
    val direction: MovieSortOrder,
) {
    companion object {
        /**
         * DEFAULT has a null game and category, NOT_SELECTED, and the default period with
         * CreatedAtDESC.
         */
        val DEFAULT = ChannelArchiveAndUploadMovieSortType(null, null, ChannelSortType.NOT_SELECTED, MoviePeriod.Companion.DEFAULT, MovieSortOrder.CreatedAtDESC)
    }
}
