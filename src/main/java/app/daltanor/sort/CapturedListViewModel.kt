/*
 * Backs a paged list of captures for one channel by exposing a SearchFilter's flows as LiveData.
 * setChannel must run first: it stores the channel, starts the watch in viewModelScope and
 * triggers the first refresh. After that, refresh, loadMore, retry and sort changes each launch a
 * coroutine that calls back into the same SearchFilter. _refreshing tracks a pull refresh in
 * flight and _loading tracks a sort change in flight.
 */
package app.daltanor.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent
import app.capture.Capture
import app.capture.DaltaNorCaptureSortType
import app.channel.model.Channel
import app.discover.ui.observers.DiscoverViewModelContract
import app.domain.resource.PagingResource
import app.feed.search.SearchFilter
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CapturedListViewModel(
	private val watchUseCase: SearchFilter,
) : ViewModel(),
	DiscoverViewModelContract<DaltaNorCaptureSortType> {

	private val _refreshing = MutableStateFlow(false)
	private val _refreshingLive: LiveData<Boolean> = _refreshing.asLiveData()

	private val _loading = MutableStateFlow(false)
	private val _loadingLive: LiveData<Boolean> = _loading.asLiveData()

	private val _condition: LiveData<DaltaNorCaptureSortType> =
		watchUseCase.secondary.asLiveData()
	val condition: LiveData<DaltaNorCaptureSortType>
		get() = _condition

	private val _data: LiveData<PagingResource<List<Capture>>> = watchUseCase.data.asLiveData()
	override val data: LiveData<PagingResource<List<Capture>>>
		get() = _data

	/**
	 * Taken from each emitted paging resource, so errors come from the same stream that feeds the
	 * list.
	 */
	private val _error = _data.map { it.exception }.toSingleLiveEvent()
	override val error: LiveEvent<Throwable>
		get() = _error

	// Completes the pending force refresh, then reloads the list.
	private val _refreshManager: ForceRefreshManager by lazy { ForceRefreshManager {
		// complete() runs before the reload starts, while fetch completes only after its refresh
		// returns.
		viewModelScope.launch {
			_refreshManager.complete()
			watchUseCase.refresh()
		}
	} }

	/**
	 * Set by the first setChannel; nothing in this class resets it.
	 */
	var pendingRefresh: Boolean = false

	override val refreshManager: ForceRefreshManager
		get() = _refreshManager

	override fun refresh() {
		viewModelScope.launch {
			_refreshing.value = true
			watchUseCase.refresh()
			_refreshing.value = false
		}
	}

	/**
	 * Reports _refreshing, which is true only while refresh() waits on the SearchFilter.
	 */
	override fun getMembershipStatus(): LiveData<Boolean>
		= _refreshingLive

	/**
	 * Reports _loading, which is true only while handleChangeSortType waits on update.
	 */
	override fun getPremiumState(): LiveData<Boolean> = _loadingLive

	/**
	 * Stays null until setChannel, so reading channel earlier throws IllegalStateException.
	 */
	var sortSelection: Channel? = null

	/** The channel whose captures are listed; set by setChannel before the list is shown. */
	val channel: Channel
		get() = checkNotNull(sortSelection)

	/**
	 * Only the first call starts the watch and the first load; later calls, e.g. from a recreated
	 * screen, only set the channel again.
	 */
	fun setChannel(channel: Channel) {
		sortSelection = channel
		if (pendingRefresh) return
		pendingRefresh = true
		// The watch runs in viewModelScope, so it lasts only as long as this view model.
		watchUseCase.load(channel.id, viewModelScope)
		setup()
	}

	suspend fun fetch() {
		watchUseCase.refresh()
		_refreshManager.complete()
	}


	fun loadMore() {
		viewModelScope.launch {
			watchUseCase.loadMore()
		}
	}

	fun retry() {
		viewModelScope.launch {
			fetch()
		}
	}

	fun setup() {
		viewModelScope.launch {
			watchUseCase.refresh()
		}
	}

	fun handleChangeSortType(sortType: DaltaNorCaptureSortType) {
		viewModelScope.launch {
			_loading.value = true
			watchUseCase.update(sortType)
			_loading.value = false
		}
	}
}
