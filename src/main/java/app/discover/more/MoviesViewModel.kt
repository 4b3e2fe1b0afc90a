/*
 * Wraps a use case's paging flow of video items as LiveData and derives a one-shot error stream
 * from the exceptions those resources carry. Refresh, load-more and retry all run as coroutines in
 * the view model scope. Construction binds the use case to that scope and starts a first fetch.
 * The refresh override sets the isLoading flag, which getMembershipStatus exposes, around a fetch.
 * Each fetch calls the use case refresh and then resets the force-refresh manager.
 */
package app.discover.more

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.base.toSingleLiveEvent
import app.chat.model.VideoItem
import app.domain.resource.PagingResource
import app.support.util.LiveEvent
import app.live.view.Notice
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class MoviesViewModel(private val watchUseCase: Notice) : ViewModel(), StateProvider {
    private val isLoading = MutableLiveData(false)
    override fun getMembershipStatus(): LiveData<Boolean> = isLoading

    val items: LiveData<PagingResource<List<VideoItem>>> = watchUseCase.data.asLiveData()

    /**
     * A second collection of the same use-case flow; resources with a null exception emit nothing.
     */
    val errors: LiveEvent<Throwable> =
        ErrorFlow(watchUseCase.data)
            .asLiveData()
            .toSingleLiveEvent()

    /**
     * The reset runs before the refresh, so the manager is already cleared when the refresh
     * starts.
     */
    val forceRefreshManager: ForceRefreshManager by lazy { ForceRefreshManager {
        // The lambda reads forceRefreshManager only when invoked, by which time the lazy value is
        // initialized.
        viewModelScope.launch {
            forceRefreshManager.reset();
            watchUseCase.refresh();
        }
    } }

    init {
        watchUseCase.bindScope(viewModelScope)
        // The initial fetch leaves isLoading false, so only explicit refreshes show loading.
        viewModelScope.launch { fetch() }
    }

    // Emits only the errors carried by the paging resources of the source flow.
    private class ErrorFlow(private val source: Flow<PagingResource<List<VideoItem>>>) : Flow<Throwable> {
        override suspend fun collect(collector: FlowCollector<Throwable>) {
            val errorCollector = ErrorFilteringCollector(collector)
            source.collect(errorCollector)
        }

        private class ErrorFilteringCollector(private val collector: FlowCollector<Throwable>) : FlowCollector<PagingResource<List<VideoItem>>> {
            override suspend fun emit(value: PagingResource<List<VideoItem>>) {
                value.exception?.let { collector.emit(it) }
            }
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so value can be set directly.
            isLoading.value = true
            fetch()
            isLoading.value = false
        }
    }

    fun loadMore() {
        viewModelScope.launch { watchUseCase.loadMore() }
    }

    fun retry() {
        viewModelScope.launch { watchUseCase.retry() }
    }

    suspend fun fetch() {
        watchUseCase.refresh()
        // Here the reset follows the refresh, the opposite order to the forced path.
        forceRefreshManager.reset()
    }
}
