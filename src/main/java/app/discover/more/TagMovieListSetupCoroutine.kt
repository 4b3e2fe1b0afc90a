/*
 * Invoking it suspends while the view model's fetch runs.
 */
package app.discover.more

class TagMovieListSetupCoroutine(private val viewModel: TagMovieListViewModel) {
    suspend operator fun invoke() {
        viewModel.fetch()
    }
}
