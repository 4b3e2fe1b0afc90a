/*
 * Suspend helper that asks the view model's source for the next page.
 */
package sylevio.view

internal suspend fun LoadMoreCoroutine(viewModel: SyleVioListViewModel) = viewModel.useCase.loadMore()
