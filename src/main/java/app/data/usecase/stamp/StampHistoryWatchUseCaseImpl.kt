/*
 * Holds a stamp history list for one movie detail and publishes it as a resource flow. setListener
 * and refresh push into conflated channels. observe combines those channels with the premium
 * running state. Each new combination switches to a fresh filtered repository query, and its
 * results are stored in a state flow read through data and state. Nothing is emitted until observe
 * is launched and refresh and setListener have each been called at least once, since combine waits
 * for every input.
 */
package app.data.usecase.stamp

import app.feed.detail.DetailListener
import app.data.repository.ClipRepository
import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.chat.model.MovieDetail
import app.domain.resource.Resource
import app.domain.resource.toResourceFlow
import app.channel.state.Stamp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class StampHistoryWatchUseCaseImpl(
    private val stampHistoryRepository: ClipRepository,
    private val premiumRepository: RunController,
    internal val meRepository: SessionRepository
) : DetailListener {

    private val refreshTrigger = ConflatedBroadcastChannel<Unit>()
    /**
     * Conflated channels keep only the latest value, so a burst of refreshes or details collapses
     * into one reload.
     */
    private val movieDetailChannel = ConflatedBroadcastChannel<MovieDetail>()

    /**
     * Null until the first resource arrives. data skips that null, while state falls back to an
     * empty Resource.
     */
    private val dataState = MutableStateFlow<Resource<List<Stamp>>?>(null)
    override val data: Flow<Resource<List<Stamp>>>
        get() = dataState.asStateFlow().filterNotNull()

    override val state: Resource<List<Stamp>>
        get() = dataState.value ?: Resource(null)

    /**
     * flatMapLatest cancels the running query whenever any input changes. The channel list puts
     * the movie's channel first and then the cast channels, so movie channel A with cast B and C
     * gives [A, B, C].
     */
    override fun observe(scope: CoroutineScope) {
        val refreshFlow = refreshTrigger.asFlow()
        // Equal consecutive details do not restart the query.
        val movieDetailFlow = movieDetailChannel.asFlow().distinctUntilChanged()

        // Reload the stamp history whenever a refresh is requested or the movie detail or premium state changes
        combine(refreshFlow, movieDetailFlow, premiumRepository.observeRunning()) { _, movieDetail, running ->
            return@combine movieDetail to running
        }.flatMapLatest { (movieDetail, running) ->
            StampHistoryFilteredFlow(
                upstream = stampHistoryRepository.observeFiltered(
                    80,
                    listOf(movieDetail.movie.channel) + movieDetail.castChannels,
                    running
                ),
                owner = this@StampHistoryWatchUseCaseImpl,
                ownedOnly = running,
                movieDetail = movieDetail
            ).toResourceFlow(dataState.value)
        }.onEach { resource ->
            dataState.value = resource
        }.launchIn(scope)
    }

    override suspend fun refresh() {
        refreshTrigger.send(Unit)
    }

    /**
     * The history is not paged, so asking for more reloads it.
     */
    override suspend fun loadMore() = refresh()

    override fun setListener(movieDetail: MovieDetail) {
        // trySend never suspends here because a conflated channel replaces any unread detail, so
        // this can be called from non-suspending code.
        movieDetailChannel.trySend(movieDetail)
    }
}
