/*
 * Hands a load-more request straight to the view model's use case.
 */
package app.favorite

class LoadMoreCoroutine(
    private val viewModel: FavoriteMoviesViewModel) {

    suspend fun run() {
        viewModel.watchUseCase.loadMore()
    }
}
