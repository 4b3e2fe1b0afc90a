/*
 * Backs a paged channel ranking screen by turning the use case's flows into LiveData for the view.
 * Every refresh path (setup, refresh, retry and the force-refresh callback) calls
 * watchUseCase.refresh() and then forceRefreshManager.onRefreshed(). Sort changes go through
 * watchUseCase.update. The refreshing and loadingMore flags report that progress through the
 * PremiumStateProvider overrides.
 */
package channel.ranking.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.PremiumStateProvider
import app.base.toSingleLiveEvent
import app.channel.model.BillingPeriod
import app.domain.filter.FilterRequests
import app.domain.resource.PagingResource
import app.support.util.CalendarUtils
import app.support.util.LiveEvent
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Date

class ChannelRankingViewModel(val watchUseCase: FilterRequests) : ViewModel(), PremiumStateProvider<BillingPeriod> {
    val sortType = watchUseCase.secondary.asLiveData()

    /**
     * Emits again whenever either the data flow or the primary flow emits; if building
     * ChannelRankingViewData throws, isLoading and hasMore are kept but the value becomes null and
     * the thrown error replaces the exception.
     */
    val channelRanks = watchUseCase.data.combine(watchUseCase.primary) { resource, type ->
        // Pairs the loaded channels with the sort type they belong to
        try {
            PagingResource(resource.value?.let { ChannelRankingViewData(it, type) }, resource.exception, resource.isLoading, resource.hasMore)
        } catch (e: Throwable) {
            PagingResource<ChannelRankingViewData>(null, e, resource.isLoading, resource.hasMore)
        }
    }.asLiveData()

    val refreshing = MutableLiveData(false)
    val loadingMore = MutableLiveData(false)
    var loading = false
    val sortTypeChanged = LiveEvent<Boolean>()
    // Every month before the current one, newest first, down to the earliest ranking month
    val monthList: List<Date> = run {
        val dates = mutableListOf<Date>()
        val now = CalendarUtils.now()
        val min = CalendarUtils.calendarOf(2016, 9)
        // Starts at the current month and steps back one month before each add, so the current
        // month is left out and the calendarOf(2016, 9) month is the last entry; two months after
        // that minimum, the list is [one month after it, the minimum].
        CalendarUtils.calendarOf(now.get(Calendar.YEAR), now.get(Calendar.MONTH)).apply {
            while (compareTo(min) > 0) {
                add(Calendar.MONTH, -1)
                dates.add(time)
            }
        }
        dates
    }
    /**
     * Forwards the exception of each ranking emission, null included, through toSingleLiveEvent.
     */
    val errorMessage = channelRanks.map { it.exception }.toSingleLiveEvent()
    val forceRefreshManager = ForceRefreshManager {
        forceRefresh()
    }

    /**
     * True only while refresh() runs.
     */
    override fun getMembershipStatus(): LiveData<Boolean> = refreshing

    override fun getPremiumState(): LiveData<Boolean> = loadingMore

    fun setup() {
        viewModelScope.launch {
            watchUseCase.refresh()
            forceRefreshManager.onRefreshed()
        }
    }

    fun loadMore() {
        viewModelScope.launch {
            watchUseCase.loadMore()
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            refreshing.value = true
            watchUseCase.refresh()
            forceRefreshManager.onRefreshed()
            refreshing.value = false
        }
    }

    fun retry() {
        viewModelScope.launch {
            watchUseCase.refresh()
            forceRefreshManager.onRefreshed()
        }
    }

    /**
     * Runs when the ForceRefreshManager callback fires.
     */
    private fun forceRefresh() {
        viewModelScope.launch {
            watchUseCase.refresh()
            forceRefreshManager.onRefreshed()
        }
    }

    /**
     * sortTypeChanged is reset before any check; nothing loads when fallback is null or equals
     * sortType, and that return exits changeSortType itself because also is inline.
     */
    fun changeSortType(sortType: BillingPeriod) {
        sortTypeChanged.value = false
        watchUseCase.fallback?.also {
            if (it == sortType) return
            viewModelScope.launch {
                loadingMore.value = true
                watchUseCase.update(sortType)
                loadingMore.value = false
            }
        }
    }
}
