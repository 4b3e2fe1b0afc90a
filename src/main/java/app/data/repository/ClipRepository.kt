/*
 * Contract for saving, deleting and clearing Stamps, and for observing a Stamp list filtered by a
 * mode ordinal, a Channel snapshot and a refresh flag. It also gets and sets a nullable ChannelKey
 * sort order.
 */
package app.data.repository

import app.channel.model.Channel
import app.channel.state.ChannelKey
import app.channel.state.Stamp
import kotlinx.coroutines.flow.Flow

interface ClipRepository {
    suspend fun save(stamp: Stamp)
    suspend fun deleteClip(stamp: Stamp)
    fun observeFiltered(
        modeTypeOrdinal: Int,
        snapshot: List<Channel>,
        forceRefresh: Boolean,
    ): Flow<List<Stamp>>

    suspend fun clearAll()
    fun getSortOrder(): ChannelKey?

    fun setSortOrder(group: ChannelKey?)
}
