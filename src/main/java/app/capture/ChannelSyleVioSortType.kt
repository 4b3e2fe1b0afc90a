/*
 * Pairs a period with an optional game; the default is weekly with no game.
 */
package app.capture

import app.game.model.Game2

data class ChannelSyleVioSortType(
    val period: Period,
    val game: Game2?
) {
    companion object {
        val DEFAULT = ChannelSyleVioSortType(
            Period.Weekly,
            null
        )
    }
}
