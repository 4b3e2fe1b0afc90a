/*
 * Holds one movie's details: media, membership, ticket products, the viewer's favorite, follow and
 * push flags, play position, chat settings and casts.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * exceeds_device_limit is the only non-nullable property, so it always has a value while every
 * other property may be null.
 */
data class MovieDetailResponse(
    val media: MovieMediaResponse?,
    val membership: MembershipResponse?,
    val ppv_ticket_products: List<PpvTicketProductResponse>?,
    val is_favorite: Boolean?,
    val is_following: Boolean?,
    val push_enabled: Boolean?,
    val is_moderating: Boolean?,
    val play_position: Long?,
    val chat_setting: ChatSettingResponse?,
    val exceeds_device_limit: Boolean,
    val casts: List<CastResponse>?
) {
    /**
     * Pairs a cast member's user_id with the viewer's follow flag and that member's own
     * membership.
     */
    data class CastResponse(
        val user_id: String?,
        val is_following: Boolean?,
        val membership: MembershipResponse?
    )
}
