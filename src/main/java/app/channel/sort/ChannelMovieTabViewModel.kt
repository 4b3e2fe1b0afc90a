/*
 * Builds the state for a channel's movie tab from three watch sources: on-air, coming-up and
 * archive/upload. All three are bound to viewModelScope and fetched once at construction. A user
 * refresh and a force refresh both rerun the same fetch. The sources' data flows are combined into
 * one MovieTabViewData resource, held eagerly as state, and exposed as LiveData, with exceptions
 * split off as events.
 */
package app.channel.sort

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.PremiumStateProvider
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent
import app.discover.sections.MovieTabViewData
import app.channel.model.Channel
import app.domain.resource.PagingResource
import e.a.a.a.g.sort.channel.ChannelArchiveSort
import app.live.view.GameListView
import app.live.view.Notice
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class ChannelMovieTabViewModel(
    channel: Channel,
    val onAirWatchUseCase: Notice,
    val comingUpWatchUseCase: Notice,
    val archiveAndUploadWatchUseCase: GameListView
) : ViewModel(), PremiumStateProvider<ChannelArchiveSort> {
    /**
     * Becomes true only while refresh() runs its fetch; the initial fetch and a forced fetch leave
     * it unchanged.
     */
    val refreshing = MutableLiveData(false)
    val loading = MutableLiveData(false)

    override fun getMembershipStatus(): LiveData<Boolean> = refreshing

    override fun getPremiumState(): LiveData<Boolean> = loading
    /**
     * Exposes the archive source's secondary flow as LiveData, while getArchiveAndUploadSnapshot
     * reads its selected value directly.
     */
    val archiveAndUploadLiveData: LiveData<ChannelArchiveSort> =
        archiveAndUploadWatchUseCase.secondary.asLiveData()
    /**
     * A forced refresh launches the same fetch in viewModelScope.
     */
    val forceRefreshManager = ForceRefreshManager {
        viewModelScope.launch {
            fetch()
        }
    }

    // The state starts out as null until the first combined value is emitted.
    private val dataFlow = combine(
        onAirWatchUseCase.data,
        comingUpWatchUseCase.data,
        archiveAndUploadWatchUseCase.data
    ) { onAir, comingUp, archiveAndUpload ->
        archiveAndUpload.combine(onAir.toResource().combine(comingUp.toResource()) { onAirList, comingUpList ->
            Pair(onAirList, comingUpList)
        }) { archiveAndUploadList, (onAirList, comingUpList) ->
            MovieTabViewData(onAirList, comingUpList, archiveAndUploadList)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null).filterNotNull()
    /**
     * Emits nothing until every source has produced a value, because combine waits for one value
     * from each input.
     */
    val dataLiveData: LiveData<PagingResource<MovieTabViewData>> =
        dataFlow.asLiveData()
    /**
     * Only states that carry an exception pass through, and the same exception twice in a row is
     * emitted once.
     */
    val errors: LiveEvent<Throwable> =
        dataFlow.mapNotNull { it.exception }.distinctUntilChanged().asLiveData().toSingleLiveEvent()

    /**
     * The sources are bound to viewModelScope before the first fetch is launched.
     */
    init {
        onAirWatchUseCase.bindScope(viewModelScope)
        comingUpWatchUseCase.bindScope(viewModelScope)
        archiveAndUploadWatchUseCase.bindScope(viewModelScope)
        viewModelScope.launch {
            fetch()
        }
    }

    override fun refresh() {
        viewModelScope.launch {
            refreshing.value = true
            fetch()
            refreshing.value = false
        }
    }

    /**
     * The coroutineScope suspends until all three parallel refreshes finish, and a failure in one
     * cancels the others and is rethrown. So onRefreshed is reached only after all three succeed.
     */
    suspend fun fetch() {
        coroutineScope {
            val onAir = async { onAirWatchUseCase.refresh() }
            val comingUp = async { comingUpWatchUseCase.refresh() }
            val archiveAndUpload = async { archiveAndUploadWatchUseCase.refresh() }

            onAir.await()
            comingUp.await()
            archiveAndUpload.await()

            forceRefreshManager.onRefreshed()
        }
    }

    fun getArchiveAndUploadSnapshot(): ChannelArchiveSort =
        archiveAndUploadWatchUseCase.selected
}
