/*
 * Merges three watched sources into one paged view state and starts their refresh. Any source's
 * emission recomputes the state. A missing user gives a state with only the user's error and
 * loading flag; otherwise the ticket and order results are merged through ListPairCombiner. One
 * flow feeds both the state LiveData and a single-shot error event, and fetch, called from init,
 * refreshes each source in its own coroutine.
 */
package app.accountconfirmation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.toSingleLiveEvent
import app.support.util.LiveEvent
import app.data.banner.BannerRepository
import app.data.search.CountListSource
import app.domain.resource.PagingResource
import app.domain.search.LimitConfigurator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged

class AccountConfirmationViewModel(
    val myUserWatchUseCase: BannerRepository,
    val ticketLogWatchUseCase: LimitConfigurator,
    val subsOrderWatchUseCase: CountListSource
) : ViewModel() {

    /**
     * combine waits for a first value from every source, then recomputes on each later emission;
     * distinctUntilChanged drops states equal to the previous one.
     */
    val dataStateFlow: Flow<PagingResource<AccountConfirmationViewData>> = combine(
        myUserWatchUseCase.data,
        ticketLogWatchUseCase.data,
        subsOrderWatchUseCase.data
    ) { myUserRes, ticketLogRes, subsOrderRes ->
        val myUser = myUserRes.value
            ?: return@combine PagingResource<AccountConfirmationViewData>(
                null,
                myUserRes.exception,
                myUserRes.isLoading
            )

        // Reached only when the user value is present.
        val confirmationListRes = ticketLogRes.combine(subsOrderRes, ListPairCombiner)

        // A loaded user with a list still loading gives true here, so the exception below becomes
        // null.
        val isLoading = myUserRes.isLoading || confirmationListRes.isLoading

        // The user's error is only reported once nothing is loading any more
        val exception = if (isLoading) null else myUserRes.exception

        // A null list still yields a state, with the fourth argument set to true.
        val confirmationList = confirmationListRes.value

        PagingResource(
            AccountConfirmationViewData(myUser, confirmationList),
            exception,
            isLoading,
            confirmationList == null
        )
    }.distinctUntilChanged()

    val dataLiveData: LiveData<PagingResource<AccountConfirmationViewData>> =
        dataStateFlow.asLiveData()

    /**
     * Repeated identical errors, or repeated nulls, pass as one value before being turned into a
     * single-shot event.
     */
    val errorEvent: LiveEvent<Throwable> = dataStateFlow.mapError().distinctUntilChanged()
        .asLiveData()
        .toSingleLiveEvent()

    init {
        fetch()
    }

    fun fetch() {
        viewModelScope.launch { myUserWatchUseCase.refresh() }

        viewModelScope.launch {
            // Within this coroutine, configure finishes before refresh is called.
            ticketLogWatchUseCase.configure(true, 3)
            ticketLogWatchUseCase.refresh()
        }

        viewModelScope.launch {
            subsOrderWatchUseCase.setCount(3)
            subsOrderWatchUseCase.refresh()
        }
    }

    // Maps every emitted state to its exception
    class ErrorFlowMapper(val source: Flow<PagingResource<AccountConfirmationViewData>>) :
        Flow<Throwable?> {
        override suspend fun collect(collector: FlowCollector<Throwable?>) {
            source.collect(ErrorFlowCollector(collector))
        }

        class ErrorFlowCollector(val collector: FlowCollector<Throwable?>) :
            FlowCollector<PagingResource<AccountConfirmationViewData>> {
            override suspend fun emit(value: PagingResource<AccountConfirmationViewData>) {
                // States without an error emit null, so this flow carries non-error values too.
                collector.emit(value.exception)
            }

        }
    }

    private fun Flow<PagingResource<AccountConfirmationViewData>>.mapError(): Flow<Throwable?> {
        return ErrorFlowMapper(this)
    }
}
