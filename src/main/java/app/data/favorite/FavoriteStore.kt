/*
 * Suspending writes for channels that add one channel, add a Followee list or update a channel,
 * each reporting through Result2.
 */
package app.data.favorite

import app.channel.model.Channel
import app.channel.model.Followee
import app.domain.resource.Result2

interface FavoriteStore {
    suspend fun add(channel: Channel): Result2<Unit>
    suspend fun addAll(channels: List<Followee>): Result2<List<Followee>>

    suspend fun update(channel: Channel): Result2<Channel>
}
