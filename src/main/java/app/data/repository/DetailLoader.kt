/*
 * Contract for a suspending fetch of a ChannelMovieCondition by channel id.
 */
package app.data.repository

import app.channel.model.ChannelMovieCondition

interface DetailLoader {
    suspend fun fetchDetail(channelId: String): ChannelMovieCondition
}
