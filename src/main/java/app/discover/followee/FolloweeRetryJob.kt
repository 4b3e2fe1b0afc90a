/*
 * Wraps a refetch of the followee list as a suspend block that launch can run; the scope goes
 * unused.
 */
package app.discover.followee

import kotlinx.coroutines.CoroutineScope

internal class FolloweeRetryJob(private val viewModel: FolloweeListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.fetch()
    }
}
