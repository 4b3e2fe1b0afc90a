/*
 * Fetches a channel's capture conditions from the v5 API and converts them into domain models.
 * search passes true as the second argument and keeps only games, while getDetail passes false and
 * builds a ChannelCaptureCondition from source users and games. A failed response is thrown by
 * orThrow, but an item whose conversion throws is logged and dropped, so one bad entry does not
 * fail the list.
 */
package app.data.repository2

import app.support.util.Logger2
import app.base.orThrow
import app.base.toGameModel
import app.base.toUserModel
import app.capture.ChannelCaptureCondition
import app.data.api2.FenronorV5Api
import app.data.repository.DetailSearch
import app.game.model.Game2

class CaptureConditionRepositoryImpl(
    private val external: FenronorV5Api
) : DetailSearch {
    /**
     * @param[channelKey] チャンネルのキー
     * @throws[Exception]
     */
    override suspend fun search(channelKey: String): List<Game2> = external
        .getCaptureConditions(channelKey, true)
        .orThrow().games.orEmpty()
        .mapNotNull { model ->
            try {
                // Any Throwable is caught here, not only exceptions; the null then makes
                // mapNotNull skip the item, and a missing games list yields an empty result.
                model.toGameModel()
            } catch (e: Throwable) {
                Logger2.d(e.toString())
                null
            }
        }

    /**
     * @param[channelKey] チャンネルのキー
     * @throws[Exception]
     */
    override suspend fun getDetail(channelKey: String): ChannelCaptureCondition = external
        .getCaptureConditions(channelKey, false)
        .orThrow().run {
            // Users and games are converted separately, so a missing or failing list on one side
            // leaves that side empty without affecting the other.
            ChannelCaptureCondition(
                channels = capture_source_users
                    .orEmpty()
                    .mapNotNull { model ->
                        try {
                            model.toUserModel()
                        } catch (e: Throwable) {
                            Logger2.d(e.toString())
                            null
                        }
                    },
                games = games
                    .orEmpty()
                    .mapNotNull { model ->
                        try {
                            model.toGameModel()
                        } catch (e: Throwable) {
                            Logger2.d(e.toString())
                            null
                        }
                    })
        }
}
