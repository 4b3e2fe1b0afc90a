/*
 * Sets a custom period that starts on the picked date and keeps the current end, then clears the
 * dialog's event. Nothing changes while no sort type is set.
 */
package app.discover.gamemovietab.viewmodel

import app.chat.model.MoviePeriod
import java.util.Date

internal class CustomStartDateHandler(private val dialog: SortDialogFragment) : (Date) -> Unit {
    override fun invoke(date: Date) {
        val sortViewModel = dialog.sortViewModel
        val sortType = sortViewModel.sortType.value ?: return
        val period = MoviePeriod(MoviePeriod.PeriodPreset.CUSTOM, date, sortType.period.end)
        sortViewModel.sortType.value = sortType.copy(period = period)
        sortViewModel.event.value = null
    }
}
