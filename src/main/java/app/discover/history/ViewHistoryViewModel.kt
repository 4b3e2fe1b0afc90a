/*
 * Turns a paged watch-history source into day-grouped lists, a loading flag and one-shot errors
 * for a screen. Creation attaches the source to the view model scope and launches the first fetch.
 * Each paging state the source emits is rebuilt with its value grouped, while its error, loading
 * and paging fields carry over. Errors come from those states and from failed deletions.
 */
package app.discover.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.support.util.LiveEvent
import app.base.StateProvider
import app.base.toCalendar
import app.base.toSingleLiveEvent
import app.chat.model.VideoItem
import app.chat.model.ViewHistoryMovie
import app.data.settings.PlaybackSubmitter
import app.data.settings.QualitySource
import app.domain.resource.PagingResource
import app.domain.resource.Result2
import app.time2.YearMonthDay
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.launch
import java.util.Calendar

class ViewHistoryViewModel(
    private val watchUseCase: QualitySource,
    private val deleteUseCase: PlaybackSubmitter
) : ViewModel(), StateProvider {

    val items: LiveData<PagingResource<Map<YearMonthDay, List<ViewHistoryMovie>>>>
    val loading = MutableLiveData<Boolean>()
    val refreshManager = ForceRefreshManager(::forceRefresh)
    val errors: LiveEvent<Throwable>

    init {
        items = watchUseCase.data.map { withValueOrException(it, ::groupByDay) }
        // This must follow the assignment of items, because errors is derived from it.
        errors = items.map { it.exception }
            .toSingleLiveEvent()
        watchUseCase.attach(viewModelScope)
        viewModelScope.launch { fetch() }
    }

    // Groups history entries by the calendar day they were viewed, keeping insertion order.
    private fun groupByDay(
        list: List<ViewHistoryMovie>
    ): Map<YearMonthDay, List<ViewHistoryMovie>> {
        val result = mutableMapOf<YearMonthDay, MutableList<ViewHistoryMovie>>()
        for (item in list) {
            val cal = item.viewsAt.toCalendar()
            // Calendar.MONTH is zero-based, so a view in March gives month 2.
            val day = YearMonthDay(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
            )
            // Entries on the same date share one list, so views on Mar 1, Mar 1 and Feb 28 give
            // two keys.
            result.getOrPut(day) { mutableListOf() }.add(item)
        }
        return result
    }

    /**
     * Only refresh toggles this flag; the first fetch, retry and force refresh leave it unchanged.
     */
    override fun getMembershipStatus(): LiveData<Boolean> = loading

    override fun refresh() {
        viewModelScope.launch {
            loading.value = true
            fetch()
            loading.value = false
        }
    }

    private suspend fun fetch() {
        watchUseCase.refresh()
        // Every reload path ends by calling done on the refresh manager once the source has
        // refreshed.
        refreshManager.done()
    }

    /**
     * Passed to ForceRefreshManager at construction; it does the same work as fetch.
     */
    private fun forceRefresh() {
        viewModelScope.launch {
            watchUseCase.refresh()
            refreshManager.done()
        }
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

    fun delete(entry: VideoItem) {
        viewModelScope.launch {
            deleteUseCase.submit(entry)
                .let { if (it is Result2.Failure) errors.value = it.exception }
        }
    }
}

/**
 * The same paging state with its value transformed; the error, loading flag and paging stay.
 */
private fun <T, R> withValueOrException(resource: PagingResource<T>, transform: (T) -> R): PagingResource<R> =
    PagingResource(resource.value?.let(transform), resource.exception, resource.isLoading, resource.hasMore)
