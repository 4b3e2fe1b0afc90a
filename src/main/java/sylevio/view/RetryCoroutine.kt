/*
 * Suspend helper that retries by rerunning the view model's full fetch.
 */
package sylevio.view

internal suspend fun RetryCoroutine(viewModel: SyleVioListViewModel) = viewModel.fetch()
