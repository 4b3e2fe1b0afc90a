/*
 * Merges three watch sources (on-air, coming-up, archive and upload) into one view state for a
 * movie tab and drives their reloads. At construction, each source is bound to the ViewModel scope
 * and fetched once. Both refresh() and the force-refresh callback re-run fetch(), which reloads
 * all three sources concurrently and then notifies the ForceRefreshManager. The merged flow feeds
 * combinedLiveData and a de-duplicated error event stream.
 */
package app.discover.gamemovietab.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.base.PremiumStateProvider
import app.support.util.LiveEvent
import app.base.toSingleLiveEvent
import app.discover.sections.MovieTabViewData
import app.domain.resource.PagingResource
import app.game.model.Game2
import app.live.view.ArchiveListView
import app.live.view.Notice
import e.a.a.a.g.sort.game.GameArchiveSort
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.ForceRefreshManager
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class GameMovieTabViewModel(
    game: Game2,
    val onAirWatchUseCase: Notice,
    val comingUpWatchUseCase: Notice,
    val archiveAndUploadWatchUseCase: ArchiveListView
) : ViewModel(), PremiumStateProvider<GameArchiveSort> {

    /* ステータス */
    private val refreshing = MutableLiveData(false)
    val loading = MutableLiveData(false)

    /* アクセッサー */
    val archiveAndUploadData = archiveAndUploadWatchUseCase.secondary.asLiveData()

    /* Presenters */
    val forceRefreshManager = ForceRefreshManager {
        // Launched in viewModelScope, so a forced reload is cancelled along with any other work
        // when the ViewModel is cleared.
        viewModelScope.launch { fetch() }
    }

    /**
     * 各セクションの[PagingResource]を一つにまとめたもの
     */
    private val dataFlow = combine(
        onAirWatchUseCase.data,
        comingUpWatchUseCase.data,
        archiveAndUploadWatchUseCase.data
    ) { onAir, comingUp, archiveAndUpload ->
        archiveAndUpload.combine(
            onAir.toResource().combine(comingUp.toResource()) { onAirList, comingUpList ->
                onAirList to comingUpList
            }
        ) { archiveAndUploadList, (onAirList, comingUpList) ->
            MovieTabViewData(onAirList, comingUpList, archiveAndUploadList)
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Emits null until every source has produced a value, because stateIn seeds the flow with null
     * and Eagerly starts collecting without waiting for observers.
     */
    val combinedLiveData = dataFlow.asLiveData()

    /**
     * Drops null states and states that carry no exception, and distinctUntilChanged keeps the
     * same Throwable from being delivered twice in a row.
     */
    val errors: LiveEvent<Throwable> =
        dataFlow.mapNotNull { it?.exception }.distinctUntilChanged().asLiveData().toSingleLiveEvent()

    /* 初期化 */
    init {
        // The sources are bound to viewModelScope before the first fetch is launched below.
        onAirWatchUseCase.bindScope(viewModelScope)
        comingUpWatchUseCase.bindScope(viewModelScope)
        archiveAndUploadWatchUseCase.bindScope(viewModelScope)

        viewModelScope.launch {
            fetch()
        }
    }

    /* オーバーライド */
    override fun getPremiumState(): LiveData<Boolean> {
        return loading
    }

    /* アクセサ */
    override fun getMembershipStatus(): LiveData<Boolean> = refreshing

    /* 公開アクション */
    override fun refresh() {
        viewModelScope.launch {
            // Stays true until all three sources finish, because fetch suspends until then; if
            // fetch throws, the reset to false is not reached.
            refreshing.value = true
            fetch()
            refreshing.value = false
        }
    }

    // Refreshes all three sections in parallel and waits for every one of them
    suspend fun fetch() {
        // If any of the three refreshes fails, coroutineScope cancels the other two and rethrows
        // the failure to the caller.
        coroutineScope {
            val onAir = async { onAirWatchUseCase.refresh() }
            val comingUp = async { comingUpWatchUseCase.refresh() }
            val archiveAndUpload = async { archiveAndUploadWatchUseCase.refresh() }
            onAir.await()
            comingUp.await()
            archiveAndUpload.await()
            // Reached only after all three awaits have completed without throwing.
            forceRefreshManager.fetchCompleted()
        }
    }
}
