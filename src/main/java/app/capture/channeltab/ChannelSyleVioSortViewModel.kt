package app.capture.channeltab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.support.util.CalendarUtils
import app.support.util.LiveEvent
import androidx.lifecycle.viewModelScope
import app.capture.ChannelSyleVioSortType
import app.capture.Period
import app.game.model.Game2
import app.feed.search.SearchResultSource
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch

internal class ChannelSyleVioSortViewModel(
    val conditionWatchUseCase: SearchResultSource
) : ViewModel() {
    private val mutableCondition = MutableLiveData<ChannelSyleVioSortType>()

    /**
     * Set by the first initialize call, so the watch starts once per view model.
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

    /**
     * Starts watching the games of the channel on the first call only, so a recreated view keeps
     * what was loaded.
     */
    fun initialize(channelId: String) {
        if (hasPendingSort) return
        hasPendingSort = true
        conditionWatchUseCase.removeSearch(channelId)
        viewModelScope.launch { runSetup(this@ChannelSyleVioSortViewModel) }
    }

    /**
     * Takes over the sort of the list; this is not a choice of the user, so the dialog stays open.
     */
    fun changeCondition(sortType: ChannelSyleVioSortType) {
        mutableCondition.value = sortType
    }

    /**
     * A chosen period replaces the one of the condition and closes the dialog; does nothing while
     * no condition is set.
     */
    fun updatePeriod(period: Period) {
        val current = mutableCondition.value ?: return
        mutableCondition.value = current.copy(period = period)
        refreshTrigger.value = Unit
    }

    /**
     * A chosen game, or null for none, replaces the one of the condition and closes the dialog;
     * does nothing while no condition is set.
     */
    fun updateGame(game: Game2?) {
        val current = mutableCondition.value ?: return
        mutableCondition.value = current.copy(game = game)
        refreshTrigger.value = Unit
    }
}
