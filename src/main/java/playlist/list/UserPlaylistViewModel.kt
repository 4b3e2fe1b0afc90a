/*
 * Merges two history-request data streams into one list resource that the fragment observes, and
 * sends any failure to a buffered error channel exposed as a flow. Collection starts in the
 * constructor, so the resource updates as soon as either request emits. Refresh and retry both go
 * through fetch, and only refresh toggles the loading flag.
 */
package playlist.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.base.awaitBoth
import app.domain.request.HistoryRequests
import app.domain.resource.Resource
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class UserPlaylistViewModel(
    val movieWatchUseCase: HistoryRequests,
    val captureWatchUseCase: HistoryRequests
) : ViewModel(), StateProvider {

    /**
     * Buffered so a send in the collector rarely suspends; receiveAsFlow hands each error to one
     * collector only.
     */
    private val errors = Channel<Throwable>(Channel.BUFFERED)

    val errorFlow: Flow<Throwable> = errors.receiveAsFlow()

    /**
     * Set by the fragment so the requests are submitted once per view model, not once per view.
     */
    var initialized: Boolean = false

    private val mutableLoading = MutableLiveData(false)

    /**
     * Exposes the loading flag that refresh raises and lowers.
     */
    override fun getMembershipStatus(): LiveData<Boolean> = mutableLoading

    private val mutableResource: MutableLiveData<Resource<UserPlaylistsViewData>> = MutableLiveData()

    val resource: LiveData<Resource<UserPlaylistsViewData>> = mutableResource

    init {
        // Emits only after both streams have produced a value, then again whenever either changes.
        combine(
            movieWatchUseCase.data,
            captureWatchUseCase.data
        ) { movies, captures ->
            movies.toResource().combine(captures.toResource(), ::UserPlaylistsViewData)
        }.onEach {
            mutableResource.value = it

            // A failed combined resource is stored and also queued as a separate error event.
            it.exception?.let { error -> errors.send(error) }
        }.launchIn(viewModelScope)
    }

    override fun refresh() {
        viewModelScope.launch {
            mutableLoading.value = true

            // The flag goes back to false only after fetch returns.
            fetch()

            mutableLoading.value = false
        }
    }

    fun retry() {
        viewModelScope.launch {
            fetch()
        }
    }

    /**
     * Suspends until awaitBoth returns, so callers can treat both refreshes as a single step.
     */
    suspend fun fetch() {
        awaitBoth(
            { movieWatchUseCase.refresh() },
            { captureWatchUseCase.refresh() }
        )
    }
}
