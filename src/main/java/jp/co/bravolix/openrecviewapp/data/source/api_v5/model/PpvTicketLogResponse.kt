/*
 * Groups the channel, ticket product and purchase of one PPV ticket log entry; all nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class PpvTicketLogResponse(
    val owner: ChannelResponse?,
    val ppv_ticket_product: PpvTicketProductResponse?,
    val purchase: PurchaseResponse?
)
