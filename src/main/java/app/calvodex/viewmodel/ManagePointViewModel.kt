/*
 * Watches the point balance and the paged point history, merges them into view data and exposes a
 * loading flag. Construction starts one fetch right away, and refresh starts another through
 * launchWithLoading with isLoading. Each fetch runs the balance sync and the log refresh together
 * through awaitBoth. Click signals leave through two buffered channels that are exposed as flows.
 */
package app.calvodex.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.base.awaitBoth
import app.base.launchWithLoading
import app.domain.session.SyncSource
import app.domain.session.ValueList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class ManagePointViewModel(
    private val pointBalanceWatchUseCase: SyncSource,
    val pointLogsWatchUseCase: ValueList
) : ViewModel(), StateProvider {

    /**
     * Because of the buffer, send suspends only once the buffer is full. receiveAsFlow gives each
     * item to a single collector.
     */
    val requests = Channel<Unit>(Channel.BUFFERED)
    val requestsFlow: Flow<Unit> = requests.receiveAsFlow()

    val chargeRequests = Channel<Unit>(Channel.BUFFERED)
    val chargeRequestsFlow: Flow<Unit> = chargeRequests.receiveAsFlow()

    var isChargeMode: Boolean = false

    override fun refresh() {
        launchWithLoading(viewModelScope, isLoading) {
            fetch()
        }
    }

    private suspend fun fetch() {
        awaitBoth(
            { pointBalanceWatchUseCase.sync() },
            { pointLogsWatchUseCase.refresh() }
        )
    }

    private val isLoading = MutableLiveData(false)

    val loading: LiveData<Boolean> = isLoading
    /**
     * combine waits until both sources have emitted, then emits again whenever either one changes.
     */
    val viewData: LiveData<ManagePointViewData> =
        combine(
            pointBalanceWatchUseCase.getValues(),
            pointLogsWatchUseCase.data
        ) { pointBalance, pointLogs ->
            ManagePointViewData(
                pointBalance = pointBalance,
                pointLogs = pointLogs,
            )
        }.asLiveData()

    init {
        viewModelScope.launch {
            fetch()
        }
    }

    override fun getMembershipStatus(): LiveData<Boolean> = loading
}
