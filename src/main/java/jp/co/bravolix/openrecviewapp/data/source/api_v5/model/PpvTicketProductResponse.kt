/*
 * Carries a PPV ticket product's id, event id, title, description, expiry text and
 * point-payability flag; every field is nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class PpvTicketProductResponse(
    val id: String?,
    val ppv_event_id: String?,
    val title: String?,
    val description: String?,
    val expired_at: String?,
    val payable_point_android: Boolean?
)
