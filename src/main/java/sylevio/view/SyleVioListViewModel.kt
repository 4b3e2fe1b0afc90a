/*
 * Turns the flows of a SearchOptionSource into LiveData for a paged, sortable capture list, adding
 * only two private flags for the refresh spinner and sort-change progress. The constructor calls
 * load on viewModelScope before launching fetch, so the source is wired before the first refresh.
 * Retry, load-more and refresh each launch a coroutine, and retry reruns fetch rather than the
 * source's own retry.
 */
package sylevio.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.PremiumStateProvider
import app.base.RefreshStateProvider
import app.base.toFormattedMonth
import app.base.toSingleLiveEvent
import app.support.util.CalendarUtils
import app.support.util.LiveEvent
import app.capture.Capture
import app.capture.Period
import app.capture.SyleVioSortType
import app.domain.resource.PagingResource
import app.text.UiText
import app.ui.binding.title
import app.feed.search.SearchOptionSource
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.flow.distinctUntilChanged

class SyleVioListViewModel(val useCase: SearchOptionSource) : ViewModel(),
    RefreshStateProvider, PremiumStateProvider<SyleVioSortType> {

    // Refresh
    private val _refreshing = MutableStateFlow(false)
    /**
     * Only refresh() toggles this flag; fetch and retry leave it false.
     */
    override val refreshing: LiveData<Boolean> = _refreshing.asLiveData()

    private val _loadingMore = MutableStateFlow(false)
    /**
     * Set only while onUpdateNextSort awaits a sort update.
     */
    override val loadingMore: LiveData<Boolean> = _loadingMore.asLiveData()

    val captures: LiveData<SyleVioSortType> = useCase.primary.asLiveData()
    val captureResults: LiveData<PagingResource<List<Capture>>> = useCase.data.asLiveData()

    /**
     * The label re-emits only when the period changes, not on other secondary updates.
     */
    val selectedLabel: LiveData<UiText> = (useCase.secondary.map { it.period }).distinctUntilChanged()
        .map { it.title }
        .asLiveData()

    // 2019年4月から前月までの各月（新しい順）
    val dates: List<Date> = mutableListOf<Date>().apply {
        val start = CalendarUtils.now()
        val from = CalendarUtils.calendarOf(2019, Calendar.APRIL)
        val to = CalendarUtils.calendarOf(start.get(Calendar.YEAR), start.get(Calendar.MONTH))

        // Walks back from the current month: with now in June 2019, May then April 2019 are added
        // and the loop stops at April, so the current month is excluded and the list is empty up
        // to April 2019.
        while (to > from) {
            to.add(Calendar.MONTH, -1)
            add(to.time)
        }
    }

    // Sort
    init {
        captures.map { (it.period as? Period.Monthly)?.date?.toFormattedMonth() }
    }

    // Error
    val errors = captureResults.map { it.exception }.toSingleLiveEvent()

    // Reset
    val resetEvent = LiveEvent<Unit>()

    /**
     * Lazy so the callback can refer to the manager itself; its path cools down and calls the
     * source's retry, unlike fetch.
     */
    private val forceRefreshManager: ForceRefreshManager by lazy { ForceRefreshManager {
        viewModelScope.launch {
            forceRefreshManager.cooldown()
            useCase.retry()
        }
    } }

    init {
        useCase.load(viewModelScope)

        // 初期化時にロードを開始する
        viewModelScope.launch {
            fetch()
        }
    }

    suspend fun fetch() {
        useCase.refresh()
        // The first call here also creates the lazy manager.
        forceRefreshManager.cooldown()
    }

    override fun onUpdateNextSort(type : SyleVioSortType) {
        // Reset is cleared before the same-type check, so it fires even when the sort does not
        // change.
        resetEvent.value = null
        val selected = useCase.selected as SyleVioSortType?
        if (type == selected) return

        viewModelScope.launch {
            _loadingMore.value = true
            useCase.update(type)
            _loadingMore.value = false
        }
    }

    // The refresh flag drives the pull-to-refresh spinner, the loading flag the progress overlay.
    override fun getMembershipStatus(): LiveData<Boolean> = refreshing

    override fun getPremiumState(): LiveData<Boolean> = loadingMore

    fun retry() {
        viewModelScope.launch { RetryCoroutine(this@SyleVioListViewModel) }
    }

    fun loadMore() {
        viewModelScope.launch { LoadMoreCoroutine(this@SyleVioListViewModel) }
    }

    override fun refresh() {
        viewModelScope.launch {
            _refreshing.value = true
            useCase.refresh()
            _refreshing.value = false
        }
    }


}
