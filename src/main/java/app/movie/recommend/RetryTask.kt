/*
 * Refreshes the presenter directly, so the loading flag stays unchanged.
 */
package app.movie.recommend

internal class RetryTask(
  private val viewModel: MovieRecommendViewModel,
) {
  suspend operator fun invoke() {
    viewModel.recommendWatchUseCase.refresh()
  }
}
