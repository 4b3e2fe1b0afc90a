/*
 * Carries only an optional id for a pay-per-view ticket product.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class PpvTicketProductItem(
    val id: String?
) : Item()
