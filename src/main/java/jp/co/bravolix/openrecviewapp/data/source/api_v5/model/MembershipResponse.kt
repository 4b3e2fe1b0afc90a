/*
 * Holds one membership record: an active flag, start and badge-reset times, the linked channel,
 * product and badge, and charge details. Every property is nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class MembershipResponse(
    val is_active: Boolean?,
    val started_at: String?,
    val badge_reset_at: String?,
    val subs_channel: SubsChannelResponse?,
    val subs_product: SubsProductResponse?,
    val badge: BadgeResponse?,
    val charge: Charge?
) {
    /**
     * Billing details with trial and paid periods kept as unparsed strings, plus an auto-renewal
     * flag and a platform string.
     */
    data class Charge(
        val status: String?,
        val trial_started_at: String?,
        val trial_ended_at: String?,
        val started_at: String?,
        val ended_at: String?,
        val auto_renewal: Boolean?,
        val platform: String?
    )
}
