/*
 * Pairs the games and the categories in use, as two separate lists.
 */
package app.channel.model

import app.game.model.Game2
import app.model.category.Category

data class ChannelMovieCondition(
    val usedGames: List<Game2>,
    val usedCategories: List<Category>
)
