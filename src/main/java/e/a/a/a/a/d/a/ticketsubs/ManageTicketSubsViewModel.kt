/*
 * Merges the ticket-log and membership-list sources into one Resource of view data, which starts
 * as loading and is exposed as both a StateFlow and LiveData. Construction starts collecting it,
 * pushes each carried exception into an error channel and runs a first fetch. Fetches only trigger
 * the sources, and their results arrive through the sources' data streams.
 */
package e.a.a.a.a.d.a.ticketsubs

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.base.awaitBoth
import app.data.search.ItemLoader
import app.domain.search.LimitConfigurator
import app.domain.resource.Resource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ManageTicketSubsViewModel(
    ppvTicketLogWatchUseCase: LimitConfigurator,
    myMembershipListWatchUseCase: ItemLoader,
) : ViewModel(), StateProvider {

    val ppvTicketLogUseCase: LimitConfigurator = ppvTicketLogWatchUseCase
    val myMembershipListUseCase: ItemLoader = myMembershipListWatchUseCase

    /**
     * Recomputed whenever either source emits. SharingStarted.Eagerly begins collecting in
     * viewModelScope at once, so the latest value is kept even while nothing observes it.
     */
    val ticketsState: StateFlow<Resource<ManageTicketSubsViewData>> =
        combine(
            ppvTicketLogWatchUseCase.data,
            myMembershipListWatchUseCase.data.asFlow(),
        ) { ticketsResource, membershipsResource ->
            ticketsResource.combine(membershipsResource) { tickets, memberships ->
                ManageTicketSubsViewData(tickets, memberships)
            }
        }
            .stateIn(viewModelScope, SharingStarted.Eagerly, Resource.loading)
    val ticketsLiveData = ticketsState.asLiveData()

    // StateProvider
    private val isRefreshing = MutableLiveData(false)
    override fun getMembershipStatus(): LiveData<Boolean>
        = isRefreshing

    /**
     * The buffer lets the init collector's send avoid suspending until it fills. receiveAsFlow
     * hands each error to only one collector.
     */
    val errorChannel = Channel<Throwable>(Channel.BUFFERED)
    val errorFlow: Flow<Throwable> = errorChannel.receiveAsFlow()

    init {
        // Forward every error carried by the combined state to the error channel
        ticketsState
            .mapNotNull { it.exception }
            .onEach { errorChannel.send(it) }
            .launchIn(viewModelScope)

        viewModelScope.launch {
            doFetch()
        }
    }

    // StateProvider
    override fun refresh() {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so value is assigned directly, and it stays
            // true while doFetch suspends.
            isRefreshing.value = true
            doFetch()
            isRefreshing.value = false
        }
    }

    /**
     * Returns nothing itself, so new data shows up only through the sources' streams feeding
     * ticketsState.
     */
    suspend fun doFetch() {
        awaitBoth(
            { ppvTicketLogUseCase.refresh() },
            { myMembershipListUseCase.refreshItems() }
        )
    }
}
