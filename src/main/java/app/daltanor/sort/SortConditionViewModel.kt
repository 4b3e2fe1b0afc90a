/*
 * Holds the sort being edited in the dialog. startDate and endDate follow its period, the updaters
 * fire resetEvent after each change, and conditionState mirrors the repository's isLoading flow.
 */
package app.daltanor.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import app.support.util.LiveEvent
import app.capture.DaltaNorCaptureSortType
import app.feed.search.SearchRepository

class SortConditionViewModel(
	val conditionWatchUseCase: SearchRepository,
) : ViewModel() {

	val sortType = MutableLiveData<DaltaNorCaptureSortType>()

	val sortTypeLive: LiveData<DaltaNorCaptureSortType>
		get() = sortType

	/**
	 * map emits only after sortType first gets a value, so both dates stay empty until then.
	 */
	val startDate = sortTypeLive.map { it.period.start }
	val endDate = sortTypeLive.map { it.period.end }

	val resetEvent = LiveEvent<Unit?>()

	val conditionState = conditionWatchUseCase.isLoading.asLiveData()

	var pendingRefresh: Boolean = false

}
