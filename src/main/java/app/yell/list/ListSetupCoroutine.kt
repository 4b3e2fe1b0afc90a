/*
 * Waits for the first movie state from the shared view model, registers its channel and cast
 * channels with the yell watch use case, then starts loading.
 */
package app.yell.list

import movie.watch.shared.viewmodel.SharedViewModel
import kotlinx.coroutines.flow.first

internal class ListSetupCoroutine(
    private val viewModel: YellListViewModel,
    private val movieSharedViewModel: SharedViewModel
) {

    suspend operator fun invoke() {
        val movie = movieSharedViewModel.stateFlowSource.first()
        with(viewModel.yellWatchUseCase) {
            addCast(
                movie.movie.channel,
                movie.castChannels
            )
            // Called after addCast, so the cast is registered before loading starts.
            loadMore()
        }
    }
}
