/*
 * Holds the dialog's working sort selection: activeSortLive is the writable source, activeSortItem
 * is a read-only view of it, the date streams derive from its period, and events signals that a
 * choice was made.
 */
package app.discover.gamecapture

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.support.util.LiveEvent
import app.capture.GameCaptureSortType
import java.util.Date

class SortSelectionViewModel : ViewModel() {

    val activeSortLive: MutableLiveData<GameCaptureSortType> = MutableLiveData()
    val activeSortItem: LiveData<GameCaptureSortType> = activeSortLive
    val activeStartDate: LiveData<Date?> = activeSortItem.map { it.period.start }
    val activeEndDate: LiveData<Date?> = activeSortItem.map { it.period.end }

    val events = LiveEvent<Unit?>()

}
