/*
 * Holds a stamp group's detail for the info sheet by exposing the detail source's flow as
 * LiveData, with the error events and the availability flag derived from that same stream. Setup
 * runs once per view model. It gets the movie's SharedViewModel from a scope keyed by movie id,
 * waits for its first state, hands the group id and that movie to the detail source, then
 * refreshes. Retry only refreshes.
 */
package movie.watch.stamp.groupinfo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.booleanOrFalse
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent
import app.channel.state.StampGroupDetail
import app.di.definitions2.SharedScope
import app.di.module.MovieQualifiers
import app.domain.settings.ReadyCheck
import app.feed.detail.DetailSource
import app.legacy.observer.filterError
import app.subscription.SubsChannel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import movie.watch.shared.viewmodel.SharedViewModel

class StampGroupInfoViewModel(
    val watchUseCase: DetailSource,
    private val googlePlayServiceCheckUseCase: ReadyCheck
) : ViewModel() {

    /**
     * Guards setup; it is never reset, so later setup calls do nothing.
     */
    var loaded = false

    val data
            = watchUseCase.data.asLiveData()
    val retryEvent
            = LiveEvent<Unit?>()
    val channelEvent
            = LiveEvent<SubsChannel>()
    /**
     * Carries the error results filtered out of data.
     */
    val errorEvent
            = data.filterError().toSingleLiveEvent()
    /**
     * True only when the ready check fails and the detail's status is not Available.
     */
    val isAvailable
            = data
            .map { data ->
                !googlePlayServiceCheckUseCase.isReady() &&
                        !data.value?.let { it.status == StampGroupDetail.DetailStatus.Available }.booleanOrFalse()
            }

    // Runs only once: selects the stamp group of the movie and loads it.
    fun setup(stampGroupId: Long, movieId: String) {
        if (!loaded) {
            loaded = true
            // Looks up the SharedViewModel in this movie id's scope, creating the scope if needed.
            val sharedViewModel = SharedScope.getOrCreateScope(movieId, MovieQualifiers.qualifier).scope.get<SharedViewModel>()
            viewModelScope.launch {
                // Waits for the first movie state so the detail is updated before it is refreshed.
                val movie = sharedViewModel.stateFlowSource.first()
                watchUseCase.updateDetail(stampGroupId, movie)
                watchUseCase.refresh()
            }
        }
    }

    fun retry() {
        // Refreshes with whatever group and movie setup already gave the detail source.
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }
}
