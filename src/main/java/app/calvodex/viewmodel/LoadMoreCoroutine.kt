/*
 * Asks the view model's log source to retry loading when invoked.
 */
package app.calvodex.viewmodel

class LoadMoreCoroutine(private val viewModel: ManagePointViewModel) {
    suspend operator fun invoke() {
        viewModel.pointLogsWatchUseCase.retry()
    }
}
