/*
 * Holds the yell list state: the product and point-balance streams as LiveData, the chosen
 * channel, and one-shot events for purchase, sent yell and error. initIfNeeded stores the channel
 * and text on every call but launches ListSetupCoroutine only once. requirePoints compares a
 * product's cost with the latest balance to decide which event fires.
 */
package app.yell.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.state.ViewState
import app.base.toSingleLiveEvent
import app.channel.model.Channel
import app.error.AppError
import app.di.definitions2.SharedScope
import app.di.module.MovieQualifiers
import app.data.yell.CastSource
import app.domain.session.SyncSource
import app.domain.task.SuspendTask
import app.support.util.LiveEvent
import app.yell.model.YellDetail
import app.yell.model.YellProduct
import kotlinx.coroutines.launch
import movie.watch.shared.viewmodel.SharedViewModel

class YellListViewModel(
    val yellWatchUseCase: CastSource,
    val balanceWatchUseCase: SyncSource,
    val bridge: SuspendTask
) : ViewModel() {

    /**
     * Guards the one-time setup in initIfNeeded, since the fragment calls it on every bind.
     */
    private var initialized = false
    private var leagueId: String? = null

    val selectedChannel = MutableLiveData<Channel?>()
    val yellProducts = yellWatchUseCase.data.asLiveData()
    val pointBalance = balanceWatchUseCase.getValues().asLiveData()
    val pointPurchaseEvent = LiveEvent<Unit>()
    val yellSentEvent = LiveEvent<YellDetail>()
    /**
     * Emits each resource's exception as an event, and ErrorObserver posts only the non-null ones.
     */
    val errorEvent = yellProducts.map { it.exception }.toSingleLiveEvent()
    val viewState = MutableLiveData<ViewState>()
    /**
     * The point-session error the charge panel shows; null hides the panel's error.
     */
    val errorMessage = MutableLiveData<AppError?>()
    /**
     * The receipt-check error, kept apart from the panel's error.
     */
    val syncError = MutableLiveData<Throwable?>()

    fun initIfNeeded(movieId: String, yellSource: Channel?, leagueId: String?) {
        // The bridge task runs on every call, unlike the guarded setup below.
        viewModelScope.launch {
            bridge.run()
        }
        selectedChannel.value = yellSource
        this.leagueId = leagueId
        if (!initialized) {
            initialized = true
            // the shared view model lives in the scope of the watched movie
            val sharedViewModel = SharedScope.getOrCreateScope(movieId, MovieQualifiers.qualifier).scope.get<SharedViewModel>()
            viewModelScope.launch {
                ListSetupCoroutine(this@YellListViewModel, sharedViewModel)()
            }
        }
    }

    fun requirePoints(yell: YellProduct) {
        // Does nothing until the point balance has produced a value.
        pointBalance.value?.let {
            // For example, a 100-point yell against 80 total points raises the purchase event.
            // Against exactly 100 points it sends the yell, because an equal cost is allowed.
            if (yell.points > it.totalPoints) {
                pointPurchaseEvent.value = null
            } else {
                // Carries the leagueId last passed to initIfNeeded and the current selectedChannel
                // value.
                yellSentEvent.value = YellDetail(yell, leagueId, selectedChannel.value)
            }
        }
    }

    fun retry() {
        viewModelScope.launch {
            yellWatchUseCase.refresh()
        }
    }

}
