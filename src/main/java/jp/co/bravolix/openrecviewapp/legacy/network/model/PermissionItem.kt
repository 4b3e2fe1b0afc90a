/*
 * Carries two nullable ids as an Item subtype, so either may be absent.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model

data class PermissionItem(
	val ppvTicketId: String?,
	val subsProductId: String?
) : Item()
