/*
 * Drives the channel list: items comes straight from the SortSource, errors is derived from it,
 * and refresh, retry and loadMore each launch a source call in viewModelScope. Construction starts
 * a first fetch. A fetch resets the forceRefreshManager once the source refresh returns, and that
 * manager's callback runs fetch again. The refreshing flag is exposed through getMembershipStatus.
 */
package app.discover.more

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.base.toSingleLiveEvent
import app.channel.model.ChannelWithOnAirMovie
import app.domain.resource.PagingResource
import app.feed.sort.SortSource
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.launch

class ChannelListViewModel(val watchUseCase: SortSource) : ViewModel(), StateProvider {

    /**
     * Starts false, and only refresh() changes it, around its fetch.
     */
    private val refreshing = MutableLiveData<Boolean>(false)
    override fun getMembershipStatus(): LiveData<Boolean> = refreshing

    val items = watchUseCase.data
    /**
     * Maps every items emission to its exception through ChannelListResultMapper, then wraps the
     * result with toSingleLiveEvent.
     */
    val errors = Transformations.map(items, ChannelListResultMapper()).toSingleLiveEvent()

    /**
     * The callback reloads the list from its first page and then resets the manager.
     */
    val forceRefreshManager: ForceRefreshManager by lazy { ForceRefreshManager {
        viewModelScope.launch { fetch() }
    } }

    init {
        viewModelScope.launch {
            fetch()
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so setting value directly is allowed
            // here; the flag returns to false only after fetch returns.
            refreshing.value = true
            fetch()
            refreshing.value = false
        }
    }

    suspend fun fetch() {
        watchUseCase.refresh()
        forceRefreshManager.reset()
    }

    fun retry() {
        viewModelScope.launch { watchUseCase.retry() }
    }

    fun loadMore() {
        viewModelScope.launch { watchUseCase.loadMore() }
    }

    class ChannelListResultMapper : Function<PagingResource<List<ChannelWithOnAirMovie>>, Throwable?> {

        override fun apply(input: PagingResource<List<ChannelWithOnAirMovie>>): Throwable? {
            return input.exception
        }
    }
}
