/*
 * Launch body for the capture play view model: each run builds a new SetupPreloadFunction for it
 * and calls it once, without passing on the scope.
 */
package app.playlist.play

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Coroutine block that loads the capture playlist being played. The completion argument is the
 * launch call's, unused here.
 */
class CapturePlaylistLoader(
    private val viewModel: CapturePlaylistPlayViewModel,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SetupPreloadFunction(viewModel)()
    }
}
