/*
 * Suspends while the view model's watch use case refreshes its data.
 */
package app.movie.stamp.list

internal suspend fun setupStampList(viewModel: StampListViewModel) {
    viewModel.watchUseCase.refresh()
}
