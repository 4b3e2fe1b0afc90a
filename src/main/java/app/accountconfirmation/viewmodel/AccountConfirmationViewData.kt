/*
 * Pairs a MyUser with an optional Value that holds lists of PpvTicketLog and SubsOrder entries.
 */
package app.accountconfirmation.viewmodel

import app.ppv.PpvTicketLog
import app.subscription.SubsOrder
import app.user.MyUser

data class AccountConfirmationViewData(
    val user : MyUser,
    val value : Value?
) {
    data class Value(
        val ppvTicketLogs : List<PpvTicketLog>,
        val subsOrders : List<SubsOrder>
    )
}
