/*
 * Holds the capture sort dialog's working sort condition and derives the period start and end
 * dates from it. startSort clears the channel's search and launches the setup job only while
 * sorted is false.
 */
package app.channel.capturesort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.support.util.LiveEvent
import app.capture.ChannelCaptureSortType
import app.feed.search.SearchResultSource
import kotlinx.coroutines.launch

class CaptureSortViewModel(
        val conditionWatchUseCase: SearchResultSource
) : ViewModel() {

    val sortTypeSource = MutableLiveData<ChannelCaptureSortType>()

    val sortType: LiveData<ChannelCaptureSortType> = sortTypeSource

    /**
     * startDate and endDate stay null until sortTypeSource gets a value and the mapped LiveData is
     * observed.
     */
    val startDate = sortType.map {
        it.period.start
    }

    val endDate = sortType.map {
        it.period.end
    }

    val sortDoneEvent = LiveEvent<Unit?>()

    internal var        sorted = false

    fun startSort( channelId : String ) {
        // すでに検索済みの場合は条件選択画面表示時の変更を検索に反映しない
        if(!sorted){
            sorted  = true
            conditionWatchUseCase.removeSearch(channelId)
            viewModelScope.launch {
                conditionWatchUseCase.sortViewModelSetupJob()
            }
        }
    }
}
