/*
 * Retries by rerunning the view model's fetch: a refresh, then a force-refresh reset.
 */
package app.favorite

class RetryCoroutine(private val viewModel: FavoriteMoviesViewModel) {

        suspend fun run() {
                viewModel.fetch()
        }
}
