/*
 * Sort and filter options for DaltaNor captures, which add streamer and public-visibility filters
 * to direction, period and game.
 */
package app.capture

import app.channel.model.Channel
import app.game.model.Game2

data class DaltaNorCaptureSortType(

    val direction: SortOrder,
    val period: CapturePeriod,
    val game: Game2?,
    val streamer: Channel?,
    val publicType: PublicType

) {

    enum class PublicType {

        Unset,
        PublicOnly,
        PrivateOnly;

    }

    companion object {

        /**
         * Descending order, with every filter cleared and visibility left Unset.
         */
        val DEFAULT = DaltaNorCaptureSortType(
            direction = SortOrder.DESC,
            period = CapturePeriod.DEFAULT,
            game = null,
            streamer = null,
            publicType = PublicType.Unset
        )

    }

}
