/*
 * Retries by having the view model fetch the given recommendation item.
 */
package app.movie.recommend

class RetryAction(private val viewModel: FullScreenRecommendViewModel, private val item: RecommendItem) {
    suspend operator fun invoke() {
        viewModel.fetch(item)
    }
}
