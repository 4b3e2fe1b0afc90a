/*
 * Sort and filter options for a channel's captures; DEFAULT sorts descending with no period preset
 * and no game filter.
 */
package app.capture

import app.game.model.Game2

data class ChannelCaptureSortType(

    val direction: SortOrder,
    val period: CapturePeriod,
    val game: Game2?

) {

    companion object {

        val DEFAULT = ChannelCaptureSortType(
            direction = SortOrder.DESC,
            period = CapturePeriod.DEFAULT,
            game = null
        )

    }

}
