package app.capture.channeltab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.support.util.CalendarUtils
import app.support.util.LiveEvent
import app.capture.ChannelSyleVioSortType
import app.feed.search.SearchResultSource
import java.util.Calendar
import java.util.Date

internal class ChannelSyleVioSortViewModel(
    val conditionWatchUseCase: SearchResultSource
) : ViewModel() {
    private val mutableCondition = MutableLiveData<ChannelSyleVioSortType>()

    /**
     * Never set or read within this class.
     */
    var hasPendingSort: Boolean = false
    val condition: LiveData<ChannelSyleVioSortType> = mutableCondition
    val targetDates: List<Date>
    val refreshTrigger = LiveEvent<Unit>()

    init {
        // Months from the previous one back to April 2019, newest first
        targetDates = mutableListOf<Date>().apply {
            val end = CalendarUtils.now()
            val start = CalendarUtils.calendarOf(year = 2019, month = Calendar.APRIL)
            // Truncated to the first of this month so each entry lands on a month start; e.g. now
            // in June 2019 gives May then April.
            val current = CalendarUtils.calendarOf(
                year = end.get(Calendar.YEAR),
                month = end.get(Calendar.MONTH)
            )
            // Decrement happens before add, so the current month is never listed and April 2019 is
            // the last entry.
            while (current > start) {
                current.add(Calendar.MONTH, -1)
                add(current.time)
            }
        }
    }
}
