/*
 * Holds the ticket logs and memberships that are combined into one screen state.
 */
package e.a.a.a.a.d.a.ticketsubs

import app.subscription.Membership
import app.ppv.PpvTicketLog

data class ManageTicketSubsViewData(
    val tickets: List<PpvTicketLog>,
    val memberships: List<Membership>,
)
