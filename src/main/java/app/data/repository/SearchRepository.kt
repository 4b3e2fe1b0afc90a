/*
 * Suspending search contract that returns Channels, GameDetails or VideoItems for a query and a
 * page. Each of the three calls takes its own ordering enum.
 */
package app.data.repository

import app.chat.model.VideoItem
import app.game.model.GameDetail
import app.channel.model.Channel
import app.search.ChannelSearchOrder
import app.search.ChannelSortOrder
import app.search.SearchResultChannelSortType

interface SearchRepository {
    suspend fun loadEntries(
        query: String,
        mode: SearchResultChannelSortType,
        page: Int,
    ): List<Channel>

    suspend fun loadTags(
        query: String,
        order: ChannelSearchOrder,
        page: Int,
    ): List<GameDetail>

    suspend fun loadMedia(
        query: String,
        order: ChannelSortOrder,
        page: Int,
    ): List<VideoItem>
}
