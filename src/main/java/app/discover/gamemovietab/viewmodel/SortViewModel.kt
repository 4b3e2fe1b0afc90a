/*
 * Holds the sort being edited in the sheet, derives from it the start and end dates for the date
 * fields, and exposes a one-shot event.
 */
package app.discover.gamemovietab.viewmodel

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.chat.model.MoviePeriod
import app.support.util.LiveEvent
import e.a.a.a.g.sort.game.GameArchiveSort
import java.util.Date

internal class SortViewModel : ViewModel() {

    val sortType = MutableLiveData<GameArchiveSort>()

    val startDate: LiveData<Date> = Transformations.map(sortType, DateMapper(startDateMapper))

    val endDate: LiveData<Date> = Transformations.map(sortType, DateMapper(endDateMapper))

    val event = LiveEvent<Unit>()

    private class DateMapper(
        private val id: Int,
    ) : Function<GameArchiveSort, Date> {

        override fun apply(input: GameArchiveSort) = when (id) {
            // A period without a start falls back to the START_DATE_2015 constant, and one without
            // an end to the time of mapping, so neither date is null once sortType has a value.
            startDateMapper -> input.period.start ?: MoviePeriod.START_DATE_2015
            endDateMapper -> input.period.end ?: Date(System.currentTimeMillis())
            else -> Date()
        }
    }

    companion object {

        private const val startDateMapper = 0

        private const val endDateMapper = 1
    }
}
