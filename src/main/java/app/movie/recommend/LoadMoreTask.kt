/*
 * Forwards a load-more request to the view model's shared presenter.
 */
package app.movie.recommend

internal class LoadMoreTask(
  private val viewModel: MovieRecommendViewModel,
) {
  suspend operator fun invoke() {
    viewModel.recommendWatchUseCase.loadMore()
  }
}
