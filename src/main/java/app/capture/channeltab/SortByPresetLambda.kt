/*
 * Forwards each chosen period unchanged to the dialog's sort state.
 */
package app.capture.channeltab

import app.capture.Period

class SortByPresetLambda(private val sortDialog: ChannelSortDialog) : (Period) -> Unit {
    override fun invoke(period: Period) {
        sortDialog.sortViewModel.updatePeriod(period)
    }
}
