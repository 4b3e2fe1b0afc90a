/*
 * Launch body for the movie play view model: each run builds a new SetupLoadAction for it and
 * calls it once with null, without passing on the scope.
 */
package app.playlist.play

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine block that loads the movie playlist being played. The completion argument is the
 * launch call's, unused here.
 */
class MoviePlaylistLoader(
    private val viewModel: MoviePlaylistPlayViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SetupLoadAction(viewModel)(null)
    }
}
