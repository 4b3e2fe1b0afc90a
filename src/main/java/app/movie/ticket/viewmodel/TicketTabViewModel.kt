/*
 * Holds the ticket tab's view state and its click events for one movie. After initialize opens the
 * movie's shared scope, each detail from the shared view model's stateFlowSource goes through
 * setupCoroutine, which writes mutableState. Click handlers launch in viewModelScope:
 * handleSubsClick emits on subsClickChannel and handleClickPpv runs HandleClickPpvJob with this
 * view model.
 */
package app.movie.ticket.viewmodel

import androidx.lifecycle.LiveData
import movie.watch.shared.viewmodel.SharedViewModel
import app.ppv.MoviePpvEvent
import app.subscription.Membership
import app.subscription.SubsChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.definitions2.SharedScope
import app.di.module.MovieQualifiers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class TicketTabViewModel : ViewModel() {

    /**
     * Null before the first detail arrives and whenever the latest detail has no PPV event.
     */
    val mutableState = MutableLiveData<TicketTabViewData?>()
    val state: LiveData<TicketTabViewData?> = mutableState

    /**
     * A MutableSharedFlow created with defaults has no replay, so a click emitted while no
     * collector is subscribed is not delivered later.
     */
    val subsClickChannel = MutableSharedFlow<Pair<SubsChannel, Membership?>>()
    val subsClickEvents: Flow<Pair<SubsChannel, Membership?>>
        get() = subsClickChannel

    val movieChannel = MutableSharedFlow<MoviePpvEvent>()
    val movieEvents: Flow<MoviePpvEvent>
        get() = movieChannel

    /**
     * Makes initialize run once, so a later call, even with another movieId, keeps the first scope
     * and collection.
     */
    var initialized = false

    var movieSharedViewModel: SharedViewModel? = null

    /**
     * Joins the watch screen's shared scope of [movieId] and rebuilds the state from every movie
     * detail it holds. Runs once per view model.
     */
    fun initialize(movieId: String) {
        if (initialized) return
        initialized = true
        val shared = SharedScope.getOrCreateScope(movieId, MovieQualifiers.qualifier).scope.get<SharedViewModel>()
        movieSharedViewModel = shared
        // Collection is tied to viewModelScope and stops when the view model is cleared.
        shared.stateFlowSource.onEach { setupCoroutine(it) }.launchIn(viewModelScope)
    }

    fun handleSubsClick(channel: SubsChannel, membership: Membership?) {
        viewModelScope.launch { subsClickChannel.emit(channel to membership) }
    }

    fun handleClickPpv(event: MoviePpvEvent) {
        viewModelScope.launch { HandleClickPpvJob(this@TicketTabViewModel, event)() }
    }
}
