/*
 * Holds a channel's profile, status flags and nested viewing statistics as one immutable value.
 */
package app.channel.model

import app.domain.resource.ImageUrl
import java.io.Serializable
import java.util.Date

data class Channel(
    val id: String,
    val key: String?,
    val recxUserId: Long,
    val legacyId: Long,
    val nickname: String,
    val icon: ImageUrl,
    val coverImageUrl: String,
    val introduction: String,
    val isPremium: Boolean,
    val isOfficial: Boolean,
    val isFresh: Boolean,
    val isOnAir: Boolean,
    val stats: Stats
) : Serializable {
    /**
     * Also Serializable, since Channel holds it and Java serialization needs every field to be
     * serializable; lastUpdatedAt may be null.
     */
    data class Stats(
        val liveViews: Long,
        val lastUpdatedAt: Date?,
        val moviesCount: Long,
        val totalViews: Long
    ) : Serializable
}
