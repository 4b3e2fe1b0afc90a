/*
 * Retries by running the same repository refresh that RefreshAction runs.
 */
package app.stamp.selector.fragment

class RetryAction(private val viewModel: StampSelectorViewModel) {

    suspend operator fun invoke() = viewModel.groupWatchUseCase.refresh()
}
