/*
 * Loads a movie's stamp history through a DetailListener use case, maps each Stamp to an Available
 * StampDetail and exposes the result as LiveData. setup must be called before anything reads
 * sharedViewModel. It fetches the SharedViewModel from a scope keyed by movie id and pushes that
 * model's state flow into the use case listener. It then triggers a refresh, and retry repeats
 * that refresh. Errors carried by the mapped resource are reposted through errorEvent.
 */
package movie.watch.stamp.history

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.support.util.LiveEvent
import app.di.definitions2.SharedScope
import app.feed.detail.DetailListener
import app.di.module.MovieQualifiers
import movie.watch.shared.viewmodel.SharedViewModel
import app.domain.resource.Resource
import app.channel.state.Stamp
import app.channel.state.StampDetail
import app.legacy.observer.CoroutineUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StampHistoryViewModel(
    private val watchUseCase: DetailListener
) : ViewModel() {

    /**
     * Makes setup run its work once per view model instance, even though the fragment calls it on
     * each view bind.
     */
    private var loaded = false

    lateinit var sharedViewModel: SharedViewModel

    fun setup(movieId: String) {
        if (loaded.not()) {
            loaded = true

            // Reuses the scope for this movie id and qualifier, or creates it if absent.
            sharedViewModel = SharedScope.getOrCreateScope(scopeId = movieId, qualifier = MovieQualifiers.qualifier)
                .scope.get<SharedViewModel>()

            watchUseCase.observe(viewModelScope)
            // Each new shared state updates the use case listener until viewModelScope is
            // cancelled.
            sharedViewModel.stateFlowSource.onEach {
                watchUseCase.setListener(it)
            }.launchIn(viewModelScope)

            viewModelScope.launch {
                watchUseCase.refresh()
            }
        }
    }

    fun retry() {
        viewModelScope.launch {
            watchUseCase.refresh()
        }
    }

    /**
     * Built when the view model is constructed. Being LiveData from a flow, the upstream is
     * collected only while the LiveData is observed.
     */
    val stampsLiveData = StampHistoryMappedSource(watchUseCase.data).asLiveData()

    val selectedStampEvent = LiveEvent<Stamp>()

    /**
     * Whatever the error LiveData derived from stampsLiveData emits is reposted here as a one-shot
     * event.
     */
    val errorEvent = LiveEvent<Throwable>().apply {
        addSource(CoroutineUtils.toErrorLiveData(stampsLiveData)) {
            postValue(it)
        }
    }

    init {
        watchUseCase.observe(viewModelScope)
    }

    // Turns the stamp list into stamp details, every stamp marked as available
    private class StampHistoryMappedSource(
        private val stampsSource: Flow<Resource<List<Stamp>>>
    ) : Flow<Resource<List<StampDetail>?>> {

        /**
         * Every collection of this flow starts a fresh collection of the source, with each item
         * converted by the wrapping collector.
         */
        override suspend fun collect(
            collector: FlowCollector<Resource<List<StampDetail>?>>
        ) {
            stampsSource.collect(StampHistoryFlowCollector(collector))
        }

        internal class StampHistoryFlowCollector(private val collector: FlowCollector<Resource<List<StampDetail>?>>) :
            FlowCollector<Resource<List<Stamp>>> {
            /**
             * For example, Resource([a, b], null, false) becomes Resource([Available a, Available
             * b], null, false). A null list stays null. If mapping throws, the emitted value is a
             * null list with the caught error and the original loading flag.
             */
            override suspend fun emit(value: Resource<List<Stamp>>) {
                collector.emit(try {
                    Resource(value.value?.map { StampDetail(stamp = it, status = StampDetail.StampStatus.Available) }, value.exception, value.isLoading)
                } catch (e: Throwable) {
                    Resource<List<StampDetail>?>(null, e, value.isLoading)
                })
            }
        }
    }
}
