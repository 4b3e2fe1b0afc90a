package app.capture.channeltab

import app.capture.Period
import app.ui.support.GameDialogs
import kotlin.jvm.internal.Lambda

class DatePickerLambda(
        private val owner: ChannelSortDialog
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        // Preselects the stored date only when the period is Period.Monthly; any other period or
        // a null condition passes null.
        GameDialogs.createPeriodDialog(
                activity = owner.requireActivity(),
                selectedDate = (owner.sortViewModel.condition.value?.period as? Period.Monthly)?.date,
                periods = owner.sortViewModel.targetDates,
                onSelect = SortByDateLambda(owner)
        ).show()
    }
}
