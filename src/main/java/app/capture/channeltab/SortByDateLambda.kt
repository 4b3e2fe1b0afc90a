/*
 * Wraps each date, null included, in a Monthly period for the dialog's sort state.
 */
package app.capture.channeltab

import app.capture.Period
import java.util.Date

class SortByDateLambda(private val sortDialog: ChannelSortDialog) : (Date?) -> Unit {
    override fun invoke(date: Date?) {
        sortDialog.sortViewModel.updatePeriod(Period.Monthly(date))
    }
}
