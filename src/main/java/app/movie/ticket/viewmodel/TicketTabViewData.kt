/*
 * Pairs a pay-per-view event and an optional subscription channel with ticket and membership
 * ownership flags.
 */
package app.movie.ticket.viewmodel

import app.ppv.PpvEvent
import app.subscription.SubsChannel

data class TicketTabViewData(
    val ppvEvent: PpvEvent,
    val subsChannel: SubsChannel?,
    val hasPpvTicket: Boolean,
    val hasMembership: Boolean,
)
