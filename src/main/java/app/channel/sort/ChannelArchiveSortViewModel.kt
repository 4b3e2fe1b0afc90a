/*
 * Holds the dialog's current ChannelArchiveSort in _sortType, which the handler classes replace
 * before they write dismissEvent. startDate and endDate are derived from its period and recompute
 * on each change. Creating the view model starts watchUseCase.refresh() in viewModelScope.
 */
package app.channel.sort

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.support.util.LiveEvent
import app.chat.model.MoviePeriod
import app.live.view.ChannelItemView
import e.a.a.a.g.sort.channel.ChannelArchiveSort
import java.util.Date
import kotlinx.coroutines.launch

class ChannelArchiveSortViewModel(
    val watchUseCase: ChannelItemView
) : ViewModel() {

    val _sortType = MutableLiveData<ChannelArchiveSort>()

    // Index 0 maps to the period's start date, index 1 to its end date
    private class DateMapper(private val index: Int) : Function<ChannelArchiveSort, Date> {

        // Any index other than 0 takes the end branch. A null end becomes the time at which the
        // mapping runs, so an open-ended period shows the current time again on each _sortType
        // change.
        override fun apply(input: ChannelArchiveSort): Date {
            return when (index) {
                0 -> input.period.start ?: MoviePeriod.START_DATE_2015
                else -> input.period.end ?: Date(System.currentTimeMillis())
            }
        }
    }

    val startDate: LiveData<Date> = Transformations.map(_sortType, DateMapper(0))
    val endDate: LiveData<Date> = Transformations.map(_sortType, DateMapper(1))


    val dismissEvent = LiveEvent<Unit>()

    init {
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }

}
