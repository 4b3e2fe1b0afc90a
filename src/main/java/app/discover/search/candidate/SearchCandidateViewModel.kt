/*
 * Loads trend and history candidates, merges them into one Resource of SearchCandidateViewData,
 * and exposes trend failures as one-shot error events. Fetching starts once at creation and again
 * on each retry, refreshing both sources together. Removing a history entry is handed to the
 * history listener.
 */
package app.discover.search.candidate

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.awaitBoth
import app.base.filterNotNull
import app.base.toSingleLiveEvent
import app.domain.resource.Resource
import app.feed.items.ItemListSource
import app.feed.items.ItemListener
import app.feed.items.ItemSource
import app.search.SearchCandidate
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class SearchCandidateViewModel(

    val trendUseCase: ItemSource,
    val historyWatchUseCase: ItemListSource,
    val historyUpdateUseCase: ItemListener
) : ViewModel() {
    /**
     * Each emission from either source is paired with the latest from the other, and the two
     * Resources are combined into one. Sharing starts lazily on first collection, and the value is
     * null until then.
     */
    private val viewState = trendUseCase.data
        .combine(historyWatchUseCase.data) { trendResource, historyResource ->
            trendResource.combine(historyResource) { trends, history ->
                SearchCandidateViewData(trends = trends, history = history)
            }
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Drops the initial null so observers receive only combined states.
     */
    val data: LiveData<Resource<SearchCandidateViewData>> = viewState.filterNotNull().asLiveData()

    init {
        viewModelScope.launch { doFetch() }
    }

    suspend fun doFetch() {
        awaitBoth({ trendUseCase.refresh() }, {
            historyWatchUseCase.refresh()
        })
    }

    fun retry() {
        viewModelScope.launch { doFetch() }
    }

    fun userRemoveHistory(candidate: SearchCandidate) {
        historyUpdateUseCase.onItemRemoved(candidate)
    }

    /**
     * Only the trend source's exceptions become events; resources without an exception are
     * filtered out.
     */
    val errorEvents = trendUseCase.data.asLiveData().map { it.exception }.filterNotNull().toSingleLiveEvent()
}
