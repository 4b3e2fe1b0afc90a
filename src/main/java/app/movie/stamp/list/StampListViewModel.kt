/*
 * Holds the stamp list state for StampListFragment. setup binds it once to a stamp group and to
 * the movie's SharedViewModel, and from then on DetailTracker drives it: tracker data becomes
 * items, isTracking becomes loading, and error resources in items are re-sent on errorEvent.
 */
package app.movie.stamp.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.support.util.LiveEvent
import app.channel.state.Stamp
import app.channel.state.StampDetail
import app.channel.state.StampGroup
import app.di.definitions2.SharedScope
import app.di.module.MovieQualifiers
import app.domain.resource.Resource
import app.feed.detail.DetailTracker
import app.legacy.observer.toErrorLiveData
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import movie.watch.shared.viewmodel.SharedViewModel

class StampListViewModel (
    val watchUseCase: DetailTracker
) : ViewModel() {

    lateinit var sharedViewModel: SharedViewModel
        private set
    /**
     * Guards setup so that later calls, such as after the view is recreated, are ignored.
     */
    private var initialized = false
    var group: StampGroup? = null
        private set

    val items: LiveData<Resource<List<StampDetail>>> = watchUseCase.data.asLiveData()

    val loading: LiveData<Boolean> = watchUseCase.isTracking.asLiveData()

    val messageEvent = LiveEvent<Int>()

    val stampSelectEvent = LiveEvent<Stamp>()

    /**
     * Errors extracted from items by toErrorLiveData are re-sent here as one-off events.
     */
    val errorEvent = LiveEvent<Throwable>().also {
        it.addSource(items.toErrorLiveData()) { error ->
            it.send(error)
        }
    }

    fun setup(movieId: String, group: StampGroup) {
        if (initialized) return
        initialized = true

        this.group = group

        // The SharedViewModel is taken from the scope for movieId.
        sharedViewModel = SharedScope.getOrCreateScope(movieId, MovieQualifiers.qualifier).scope.get()

        watchUseCase.track(group, viewModelScope)

        // Each new shared state is handed to the tracker as its listener.
        sharedViewModel.stateFlowSource.onEach {
            watchUseCase.setListener(it)
        }.launchIn(viewModelScope)

        // Starts the first load; retry repeats this same refresh on demand.
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }

    fun retry() {
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }
}
