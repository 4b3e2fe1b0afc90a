/*
 * Declares a Flow of Poll values per VideoItem, plus suspend lookups returning counts or Poll
 * lists, where countItems may return null.
 */
package app.data.repository

import app.chat.model.VideoItem
import app.poll.Poll
import kotlinx.coroutines.flow.Flow

interface BalanceSource {
    fun observeBalance(video: VideoItem): Flow<Poll>

    suspend fun countItems(channel: String, customUrl: String): Int?

    suspend fun listEntries(channelId: String): List<Poll>

    suspend fun countByRange(channel: String, channelId: String, page: Int): Int
}
