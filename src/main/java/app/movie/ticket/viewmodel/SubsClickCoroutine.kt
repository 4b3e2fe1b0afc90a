/*
 * Suspends while emitting the channel and membership as one pair on subsClickChannel.
 */
package app.movie.ticket.viewmodel

import app.subscription.Membership
import app.subscription.SubsChannel

internal suspend fun TicketTabViewModel.subsClickCoroutine(
    ticketItem: SubsChannel,
    detail: Membership
) {
    subsClickChannel.emit(ticketItem to detail)
}
