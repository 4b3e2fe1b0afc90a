/*
 * Merge function used to combine the two list resources, wrapping a ticket log list and an order
 * list in one view value.
 */
package app.accountconfirmation.viewmodel

import app.ppv.PpvTicketLog
import app.subscription.SubsOrder

object ListPairCombiner :
    Function2<List<PpvTicketLog>, List<SubsOrder>, AccountConfirmationViewData.Value> {
    override fun invoke(
        t1: List<PpvTicketLog>,
        t2: List<SubsOrder>
    ): AccountConfirmationViewData.Value {
        return AccountConfirmationViewData.Value(t1, t2)
    }
}
