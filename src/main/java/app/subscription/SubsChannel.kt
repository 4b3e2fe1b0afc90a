/*
 * Describes a subscription channel: optional description and banner images, its owner, and whether
 * Android payment is allowed.
 */
package app.subscription

import app.channel.model.Channel
import java.io.Serializable

data class SubsChannel(
    val id: String,
    val description: String?,
    val bannerImageUrl: String?,
    val bannerSmallImageUrl: String?,
    val bannerLargeImageUrl: String?,
    val badgeImageUrl: String?,
    val owner: Channel,
    val payableAndroid: Boolean,
) : Serializable {
    /**
     * Fixed at construction from owner.id.
     */
    val url: String = "https://www.video-service.example/subscription/user/${owner.id}"
}
