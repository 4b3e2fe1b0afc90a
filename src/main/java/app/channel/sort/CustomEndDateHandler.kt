/*
 * Sets a custom end date on the current sort and keeps the old start, so start S and end E become
 * CUSTOM(S, newEndDate). With no current sort it does nothing.
 */
package app.channel.sort

import app.chat.model.MoviePeriod
import java.util.Date

class CustomEndDateHandler(private val sortDialog: ChannelMovieSortDialog) :
    Function1<Date, Unit> {
    override fun invoke(newEndDate: Date) {
        val vm = sortDialog.sortViewModel
        val oldArchiveSort = vm._sortType.value
        oldArchiveSort?.let {
            val newPeriod =
                MoviePeriod(MoviePeriod.PeriodPreset.CUSTOM, oldArchiveSort.period.start, newEndDate)
            val newSortType = it.copy(period = newPeriod)
            vm._sortType.value = newSortType
            vm.dismissEvent.value = null

        }
    }
}
