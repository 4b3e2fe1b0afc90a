/*
 * Holds one subscription membership as immutable data, with its state, start time, channel,
 * product, badge and charge. Every field is nullable, so any of them can be null.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class SubsMembershipItem(
    val isActive: Boolean?,
    val startedAt: String?,
    val badgeResetAt: String?,
    val subsChannel: SubsChannelItem?,
    val subsProduct: SubsProductItem?,
    val badge: BadgeItem?,
    val charge: ChargeItem?
) : Item() {

    /**
     * The product's tier is an optional Int, and nothing here limits its range.
     */
    data class SubsProductItem(
        val id: String?,
        val name: String?,
        val googleplayProductId: String?,
        val tier: Int?
    ) : Item()

    /**
     * Charge and trial times are kept as unparsed strings, so callers must parse them.
     */
    data class ChargeItem(
        val status: String?,
        val trialStartedAt: String?,
        val trialEndedAt: String?,
        val startedAt: String?,
        val endedAt: String?,
        val autoRenewal: Boolean?,
        val platform: String?
    ) : Item()

}
