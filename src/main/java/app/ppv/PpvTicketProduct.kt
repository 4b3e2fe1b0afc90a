/*
 * Ticket tied to an event through eventId; unlike PpvEvent, it is not Serializable.
 */
package app.ppv

import java.util.Date

data class PpvTicketProduct(
    val id: String,
    val eventId: String,
    val title: String,
    val expiredAt: Date,
    val payablePointAndroid: Boolean
)
