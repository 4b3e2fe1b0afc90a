/*
 * Loads the games and categories a channel uses with one channel request on the v5 API, and maps
 * both into a ChannelMovieCondition.
 */
package app.data.repository2

import app.base.getResponseBody
import app.base.toCategoryModels
import app.base.toGameModel
import app.channel.model.ChannelMovieCondition
import app.data.api2.FenronorV5Api
import app.data.repository.DetailLoader

class ChannelMovieConditionRepositoryImpl(
    private val external: FenronorV5Api,
) : DetailLoader {
    override suspend fun fetchDetail(channelId: String): ChannelMovieCondition {
        val response = external.getChannel(channelId).getResponseBody()
        // A missing games or tags list becomes an empty list rather than null.
        return ChannelMovieCondition(
            usedGames = response.games?.map { it.toGameModel() }.orEmpty(),
            usedCategories = response.tags?.toCategoryModels().orEmpty()
        )
    }
}
