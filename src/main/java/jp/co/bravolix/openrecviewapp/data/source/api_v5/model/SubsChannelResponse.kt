/*
 * Holds a subscription channel with banner images in several sizes, a status, an owner channel and
 * per-platform payable flags.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Every field may be null, id included, so callers must check before use.
 */
data class SubsChannelResponse(
    val id: String?,
    val description: String?,
    val banner_image_url: String?,
    val l_banner_image_url: String?,
    val s_banner_image_url: String?,
    val default_badge_image_url: String?,
    val status: String?,
    val owner: ChannelResponse?,
    val payable_web: Boolean?,
    val payable_ios: Boolean?,
    val payable_android: Boolean?
)
