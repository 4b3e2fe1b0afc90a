/*
 * Suspends until the view model's SortSource finishes a retry.
 */
package app.discover.more

suspend fun loadMoreCoroutine(viewModel: ChannelListViewModel) {
    viewModel.watchUseCase.retry()
}
