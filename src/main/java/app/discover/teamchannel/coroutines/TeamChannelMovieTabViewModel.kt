/*
 * Holds the movie tab's state. The data from three watches is merged into one movie-tab resource,
 * which feeds both the data LiveData and a one-shot error event. fetchAll refreshes all three
 * watches in parallel, at creation, on refresh and on each forced refresh. The watches are bound
 * to the view model scope before the first fetch.
 */
package app.discover.teamchannel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.StateProvider
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent
import app.channel.model.Channel
import app.discover.sections.MovieTabViewData
import app.domain.resource.PagingResource
import app.live.view.Notice
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TeamChannelMovieTabViewModel(
    channel: Channel,
    val onAirWatchUseCase: Notice,
    val comingUpWatchUseCase: Notice,
    val archiveAndUploadWatchUseCase: Notice,
) : ViewModel(), StateProvider {

    /**
     * Read through getMembershipStatus. It is true only while a refresh call runs, not during the
     * initial or forced fetches.
     */
    private val refreshing = MutableLiveData(false)
    /**
     * Each forced refresh launches a new fetchAll, which resets this manager after all three
     * watches finish.
     */
    val forceRefreshManager = ForceRefreshManager(
        onForceRefresh = {
            viewModelScope.launch {
                fetchAll()
            }
        }
    )

    // Shared eagerly; the null start value is never passed on
    private val dataFlow = combine(
        onAirWatchUseCase.data,
        comingUpWatchUseCase.data,
        archiveAndUploadWatchUseCase.data
    ) { onAir, comingUp, archiveAndUpload ->
        val onAirComingUpZip = onAir.toResource()
            .combine(comingUp.toResource(), OnAirComingUpZipper)
        // The on-air/coming-up pair is nested into the final combine, so ArchiveAndUploadCombiner
        // joins it with the archive-and-upload data.
        archiveAndUpload
            .combine(onAirComingUpZip, ArchiveAndUploadCombiner)
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
        .filterNotNull()

    val dataLiveData: LiveData<PagingResource<MovieTabViewData>> = dataFlow.asLiveData()

    /**
     * distinctUntilChanged keeps the same exception from firing again when another source updates
     * while that exception persists.
     */
    val errorEvent: LiveEvent<Throwable> = dataFlow
        .mapNotNull { it.exception }
        .distinctUntilChanged()
        .asLiveData()
        .toSingleLiveEvent()

    init {
        // Bind scope to watches
        onAirWatchUseCase.bindScope(viewModelScope)
        comingUpWatchUseCase.bindScope(viewModelScope)
        archiveAndUploadWatchUseCase.bindScope(viewModelScope)
        viewModelScope.launch {
            fetchAll()
        }
    }

    override fun getMembershipStatus(): LiveData<Boolean> = refreshing

    override fun refresh() {
        viewModelScope.launch {
            refreshing.value = true
            fetchAll()
            refreshing.value = false
        }
    }

    suspend fun fetchAll() {
        coroutineScope {
            // Refresh resources
            val onAirJob = async {
                onAirWatchUseCase.refresh()
            }
            val comingUpJob = async {
                comingUpWatchUseCase.refresh()
            }
            val archiveAndUploadJob = async {
                archiveAndUploadWatchUseCase.refresh()
            }
            // A failure in any async cancels the others and skips the reset, because
            // coroutineScope rethrows it.
            onAirJob.await()
            comingUpJob.await()
            archiveAndUploadJob.await()
            forceRefreshManager.reset()
        }
    }
}
