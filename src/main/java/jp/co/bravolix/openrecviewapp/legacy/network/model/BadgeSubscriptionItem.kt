/*
 * Holds a badge subscription's month count and tier, both nullable.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class BadgeSubscriptionItem(
    val months: Int?,
    val tier: Int?
) : Item()
