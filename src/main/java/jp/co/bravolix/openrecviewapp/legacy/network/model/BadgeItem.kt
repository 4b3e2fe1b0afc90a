/*
 * Holds a badge's id, image, label, type and subscription details.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class BadgeItem(
    val id: Long,
    val imageUrl: String?,
    val label: String?,
    val type: String?,
    val subscription: BadgeSubscriptionItem?
) : Item()
