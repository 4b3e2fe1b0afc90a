/*
 * Wraps a refetch of the movies list as a suspend block for launch; the scope goes unused.
 */
package app.discover.more

import kotlinx.coroutines.CoroutineScope

internal class MoviesRetryJob(private val viewModel: MoviesViewModel) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    viewModel.fetch()
  }
}
