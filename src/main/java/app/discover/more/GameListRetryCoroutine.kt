/*
 * Invoking it suspends while the view model's fetch refreshes the source and triggers its manager.
 */
package app.discover.more

class GameListRetryCoroutine(private val viewModel: GameListViewModel) {
    suspend operator fun invoke() {
        viewModel.fetch()
    }
}
