/*
 * Declares four suspending calls on a Channel, each returning a Result2 of Unit. Fetch and update
 * take only the channel, while save and delete also take an id.
 */
package app.feed.requests

import app.channel.model.Channel
import app.domain.resource.Result2

interface RequestApi {
    suspend fun fetchGame(channel: Channel): Result2<Unit>
    suspend fun updateGame(channel: Channel): Result2<Unit>
    suspend fun saveGame(id: String, channel: Channel): Result2<Unit>
    suspend fun deleteGame(id: String, channel: Channel): Result2<Unit>
}
