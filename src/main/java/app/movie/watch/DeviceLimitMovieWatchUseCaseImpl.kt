package app.movie.watch

import app.chat.model.VideoItem
import app.chat.session.ConnectionState
import app.data.repository.TokenStore
import app.domain.resource.Result2
import app.domain.resource.onSuccess
import app.domain.resource.runCatching
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Emits true each time the repository's item flow produces a value for the watched movie, and
 * false after a successful device switch.
 */
internal class DeviceLimitMovieWatchUseCaseImpl(
    private val movieRepository: TokenStore,
) : ConnectionState {

    private var movie: VideoItem? = null
    private val limitFlow = MutableSharedFlow<Boolean>()

    override val isActive: Flow<Boolean> get() = limitFlow

    override fun start(value: VideoItem, scope: CoroutineScope) {
        // Only the first start call takes effect; later calls keep the first movie and start no
        // second collector.
        if (movie != null) return
        movie = value
        movieRepository
            .observeItems(value)
            .onEach {
                limitFlow.emit(true)
            }
            .launchIn(scope)
    }

    override suspend fun refresh(): Result2<Unit> = app.domain.resource.runCatching {
        // Throws if refresh runs before start; runCatching turns that into a failed result,
        // so false is not emitted.
        movieRepository.deleteItem(movie!!.id)
    }.onSuccess {
        limitFlow.emit(false)
    }
}
