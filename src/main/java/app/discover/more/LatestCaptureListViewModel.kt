/*
 * Exposes a search-backed list to the UI: items turns the source's data flow into LiveData, and
 * error maps each emission to its exception as a single event. On creation the source's load is
 * started in viewModelScope and a first fetch is launched. fetch refreshes the source, then
 * triggers the force-refresh manager, whose own callback launches fetch again. refresh wraps fetch
 * with a loading flag that getMembershipStatus reports.
 */
package app.discover.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.base.toSingleLiveEvent
import app.feed.search.SearchCallback
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.launch

class LatestCaptureListViewModel(
    private val watchUseCase: SearchCallback
) : ViewModel(), StateProvider {
    private val loading = MutableLiveData<Boolean>(false)
    val items = watchUseCase.data.asLiveData()
    val error = items.map {
        it.exception
    }.toSingleLiveEvent()
    /**
     * A forced refresh reloads the list from the source and restarts the manager's clock.
     */
    val forceRefreshManager: ForceRefreshManager by lazy { ForceRefreshManager {
        viewModelScope.launch {
            fetch()
        }
    } }

    init {
        watchUseCase.load(viewModelScope)
        viewModelScope.launch {
            fetch()
        }
    }

    suspend fun fetch() {
        watchUseCase.refresh()
        forceRefreshManager.trigger()
    }

    override fun getMembershipStatus(): LiveData<Boolean> = loading

    suspend fun loadMore() {
        watchUseCase.loadMore()
    }

    override fun refresh() {
        viewModelScope.launch {
            // The flag is set before fetch and cleared after it returns, so observers see true for
            // the whole refresh.
            loading.value = true
            fetch()
            loading.value = false
        }
    }
}
