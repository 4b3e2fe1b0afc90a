/*
 * Contract over Channels for observing items and favorites as flows and fetching FolloweeDetail
 * pages by sort. It also covers inserting, updating and deleting a channel and observing whether a
 * given channel is selected.
 */
package app.data.repository

import app.channel.model.Channel
import app.channel.model.FolloweeDetail
import app.channel.model.FolloweeSort
import kotlinx.coroutines.flow.Flow

interface ItemRepository {
    fun observeItems(): Flow<Channel>
    suspend fun fetchPage(sort: FolloweeSort, page: Int): List<FolloweeDetail>
    suspend fun delete(channel: Channel)
    fun observeFavorites(): Flow<Channel>
    /**
     * Unlike update and delete, insert returns a Channel.
     */
    suspend fun insert(channel: Channel): Channel
    suspend fun update(channel: Channel)
    fun observeSelected(channel: Channel): Flow<Boolean>
}
