/*
 * Asks the view model's recommendation use case to retry.
 */
package app.movie.recommend

class LoadMoreAction(private val viewModel: FullScreenRecommendViewModel) {
    suspend operator fun invoke() {
        viewModel.recommendWatchUseCase.retry()
    }
}
