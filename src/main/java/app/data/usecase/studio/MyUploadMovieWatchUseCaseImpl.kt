/*
 * Keeps the single movie being watched in a conflated broadcast channel and exposes it as a flow.
 * storeMovie seeds the channel, then forwards file updates from the file repository only when
 * their id matches the current movie. status compares emitted tokens against that same current id,
 * so both depend on storeMovie having run first.
 */
package app.data.usecase.studio

import app.data.repository.FileRepository
import app.data.repository.TokenStore
import app.feed.game.GameSessionStore
import app.movie.upload.MyUploadedMovie
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class MyUploadMovieWatchUseCaseImpl(
    private val uploadMovieRepository: FileRepository,
    private val movieRepository: TokenStore
) : GameSessionStore {


    /**
     * Conflated, so collectors of movie get only the latest value, and valueOrNull reads the
     * current movie without suspending.
     */
    private val movieChannel = ConflatedBroadcastChannel<MyUploadedMovie>()

    override val movie: Flow<MyUploadedMovie>
        get() = movieChannel.asFlow()

    // Emits once for every id from the movie repository that matches the watched movie
    override val status: Flow<Unit>
        get() = movieRepository
            .observeToken()
            .filter { it == movieChannel.valueOrNull?.id }
            .map { }


    override fun storeMovie(initialValue: MyUploadedMovie, scope: CoroutineScope) {

        // The send is launched rather than awaited, so until it completes valueOrNull is null and
        // update ignores incoming files.
        scope.launch { movieChannel.send(initialValue) }

        // The collection runs in the caller's scope and stops when that scope is cancelled.
        uploadMovieRepository.observeFiles().onEach(::update).launchIn(scope)

    }

    private suspend fun update(movie:MyUploadedMovie){
        // A file with a different id, or any file arriving before a movie is stored, is dropped
        // without being sent.
        with(movieChannel.valueOrNull){
            if(this != null && this.id == movie.id) {
                movieChannel.send(movie)
            }
        }
    }


}
