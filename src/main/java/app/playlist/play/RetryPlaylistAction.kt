/*
 * Scope-receiving suspend action that refreshes the play use case reached through the tab view
 * model.
 */
package app.playlist.play

import kotlinx.coroutines.CoroutineScope

class RetryPlaylistAction(private val viewModel: MoviePlaylistPlayTabViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.playlistPlayViewModel.playUseCase.refresh()
    }
}
