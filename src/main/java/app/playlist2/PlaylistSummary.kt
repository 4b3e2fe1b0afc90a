/*
 * Holds a playlist's metadata, item count, owning channel and optional viewer-specific info. It is
 * Serializable, as are its nested Stats and MyInfo.
 */
package app.playlist2

import app.channel.model.Channel
import app.domain.resource.ImageUrl
import java.io.Serializable
import java.util.Date

data class PlaylistSummary(
    val id: String,
    val title: String,
    val thumbnail: ImageUrl,
    val type: ItemType,
    val createdAt: Date,
    val updatedAt: Date,
    val stats: Stats,
    val channel: Channel,
    val myInfo: MyInfo?
): Serializable {

    fun hasMyInfo() = myInfo != null
    /**
     * Without myInfo the playlist counts as public; otherwise its isPublic flag decides.
     */
    fun isPublic() = myInfo == null || myInfo.isPublic

    data class Stats(val count: Int): Serializable
    data class MyInfo(val isPublic: Boolean): Serializable
}
