/*
 * A lighter channel record: identity, nickname and images, with no flags or statistics.
 */
package app.channel.model

import app.domain.resource.ImageUrl

data class ChannelSummary(
    val id: String,
    val key: String?,
    val recxUserId: Long,
    val nickname: String,
    val icon: ImageUrl,
    val coverImageUrl: String
)
