/*
 * Describes a subscription channel where every field may be null except payableAndroid, which
 * always needs a Boolean.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class SubsChannelItem(
    val id:String?,
    val description: String?,
    val bannerImageUrl: String?,
    val lBannerImageUrl: String?,
    val sBannerImageUrl: String?,
    val defaultBadgeImageUrl: String?,
    val status: String?,
    val payableAndroid: Boolean,
    val owner: UserV5Item?
) : Item()
