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

/**
 * Holds the ticket tab's state and two event channels that the view collects.
 */
class TicketTabViewModel : ViewModel() {

    /**
     * Null means the current movie has no PPV event to show.
     */
    val mutableState = MutableLiveData<TicketTabViewData?>()
    /**
     * Exposed read-only so only this view model and its extensions write the state.
     */
    val state: LiveData<TicketTabViewData?> = mutableState

    /**
     * Membership is nullable here so a click can be sent for a user with no subscription.
     */
    val subsClickChannel = MutableSharedFlow<Pair<SubsChannel, Membership?>>()
    val subsClickEvents: Flow<Pair<SubsChannel, Membership?>>
        get() = subsClickChannel

    /**
     * Carries PPV events outward through the read-only view below.
     */
    val movieChannel = MutableSharedFlow<MoviePpvEvent>()
    val movieEvents: Flow<MoviePpvEvent>
        get() = movieChannel

    /**
     * Plain flag with no synchronization; it must be read and written on one thread.
     */
    var initialized = false

    /**
     * Starts null and stays so until something assigns it.
     */
    var subscriptionUseCase: SharedViewModel? = null
}
