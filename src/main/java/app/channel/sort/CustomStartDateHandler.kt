/*
 * Sets a custom start date on the current sort and keeps the old end, so start S and end E become
 * CUSTOM(newStartDate, E). With _sortType unset it does nothing.
 */
package app.channel.sort

import app.chat.model.MoviePeriod
import java.util.Date

class CustomStartDateHandler(private val sortDialog: ChannelMovieSortDialog) :
    Function1<Date, Unit> {
    override fun invoke(newStartDate: Date) {
        val vm = sortDialog.sortViewModel
        val oldArchiveSort = vm._sortType.value
        oldArchiveSort?.let {
            val newPeriod =
                MoviePeriod(MoviePeriod.PeriodPreset.CUSTOM, newStartDate, oldArchiveSort.period.end)
            val newSortType = it.copy(period = newPeriod)
            vm._sortType.value = newSortType
            vm.dismissEvent.value = null
        }
    }
}
