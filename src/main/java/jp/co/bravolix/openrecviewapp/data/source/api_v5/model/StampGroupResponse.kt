/*
 * Holds one stamp group with its channel, subscription channel and nested stamp list as an
 * immutable data class.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Only id is non-null, so every other field needs a null check.
 */
data class StampGroupResponse(
    val id: Long,
    val title: String?,
    val description: String?,
    val copyright: String?,
    val thumbnail_url: String?,
    val s_thumbnail_url: String?,
    val is_new: Boolean?,
    val is_display: Boolean?,
    val channel: ChannelResponse?,
    val subs_channel: SubsChannelResponse?,
    val stamp_list: List<StampResponse>?
)
