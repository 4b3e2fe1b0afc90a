/*
 * Holds a ppv_ticket_id and a subs_product_id, either of which may be null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class PermissionResponse(
    val ppv_ticket_id: String?,
    val subs_product_id: String?
)
