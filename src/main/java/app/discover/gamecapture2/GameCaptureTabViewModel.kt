/*
 * Lists the captures of one game and exposes two busy flags around calls into the injected
 * SearchHistory. setup(game) stores the game and, only on the first call for this instance, starts
 * loading its data in viewModelScope and then refreshes. Later refreshes come from refresh, retry
 * or the force-refresh callback. captures, errors and items are LiveData views over the use case's
 * flows. refreshState and sorting are true while a refresh or a sort update runs, and are exposed
 * through the PremiumStateProvider overrides.
 */
package app.discover.gamecapture2

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.PremiumStateProvider
import app.base.toSingleLiveEvent
import app.support.util.CalendarUtils
import app.support.util.LiveEvent
import app.capture.Capture
import app.capture.GameSyleVioSortType
import app.domain.resource.PagingResource
import app.feed.search.SearchHistory
import app.game.model.Game2
import app.text.UiText
import app.ui.binding.title
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class GameCaptureTabViewModel(
    val watchUseCase: SearchHistory

) : ViewModel(), PremiumStateProvider<GameSyleVioSortType> {

    /**
     * Backs game; reading game while this is still null throws IllegalStateException from
     * checkNotNull.
     */
    var filter: Game2? = null
    var isLoading: Boolean = false

    /** The game whose captures are listed; set by setup(game) before the list is shown. */
    val game: Game2
        get() = checkNotNull(filter)

    override fun getMembershipStatus(): LiveData<Boolean>
        = refreshing

    override fun refresh() {
        viewModelScope.launch {
            refreshState.value = true
            watchUseCase.refresh()
            refreshState.value = false
        }
    }

    private val refreshState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val refreshing: LiveData<Boolean> = refreshState.asLiveData()

    /**
     * distinctUntilChanged on the period means a new title is produced only when the period
     * changes, not on every other emission of secondary.
     */
    val items: LiveData<UiText> = watchUseCase.secondary
        .map { it.period }
        .distinctUntilChanged()
        .map { it.title }
        .asLiveData()

    override fun getPremiumState(): LiveData<Boolean> = sortingFlag

    private val sorting = MutableStateFlow(false)
    val sortingFlag: LiveData<Boolean> = sorting.asLiveData()

    init {
        watchUseCase.data.asLiveData()
    }

    // Months before the current one, newest first, back to April 2019.
    val months: List<Date> = run {
        val result = mutableListOf<Date>()
        val today = CalendarUtils.now();
        val lastMonth = CalendarUtils.createCalendar(2019, Calendar.APRIL);
        var max = CalendarUtils.createCalendar(today.get(Calendar.YEAR), today.get(Calendar.MONTH))
        // Each pass steps back one month before adding, so the current month is left out and the
        // floor month is the last entry. If the current month is two after the floor, the result
        // is the month before it, then the floor. If the current month is at or before the floor,
        // the list is empty.
        while (max > lastMonth) {
            max.add(Calendar.MONTH, -1)
            result.add(max.time)
        }
        result
    }

    fun handleChangeSortType(sort: GameSyleVioSortType) {
        if (sort == watchUseCase.selected) return
        viewModelScope.launch {
            sorting.value = true
            watchUseCase.update(sort)
            sorting.value = false
        }
    }

    suspend fun fetch() {
        watchUseCase.refresh()
        forceRefreshManager.reset()
    }

    val captures: LiveData<PagingResource<List<Capture>>> = watchUseCase.data.asLiveData()
    /**
     * Must stay below captures: property initializers run in order, and captures would still be
     * null here otherwise.
     */
    val errors: LiveEvent<Throwable> = captures.map { it.exception }.toSingleLiveEvent()

    /**
     * lazy is needed because the callback refers to forceRefreshManager itself. The callback only
     * runs after the value exists; it resets it and then refreshes.
     */
    val forceRefreshManager: ForceRefreshManager by lazy { ForceRefreshManager {
        viewModelScope.launch {
            forceRefreshManager.reset()
            watchUseCase.refresh()
        }
    } }

    fun setup() {
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }

    /**
     * Only the first call starts the watch and the first load; later calls, e.g. from a recreated
     * view, only set the game again.
     */
    fun setup(game: Game2) {
        filter = game
        if (isLoading) return
        isLoading = true
        watchUseCase.load(game.id, viewModelScope)
        setup()
    }

    fun retry() {
        viewModelScope.launch {
            fetch()
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            watchUseCase.loadMore()
        }
    }
}
