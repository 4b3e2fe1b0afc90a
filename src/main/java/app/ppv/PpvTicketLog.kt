/*
 * Groups a PpvTicketProduct with its owning Channel and a purchase record.
 */
package app.ppv

import app.channel.model.Channel
import app.purchase.Purchase as Purchase2

data class PpvTicketLog(
    val ticketProduct: PpvTicketProduct,
    val owner: Channel,
    val purchase: Purchase2
)
