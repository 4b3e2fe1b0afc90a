/*
 * Invoking it suspends until the view model's watchUseCase finishes retry.
 */
package app.discover.more

class GameListLoadMoreCoroutine(private val viewModel: GameListViewModel) {
    suspend operator fun invoke() {
        viewModel.watchUseCase.retry()
    }
}
