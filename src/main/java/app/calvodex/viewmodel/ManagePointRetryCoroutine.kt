/*
 * Each invoke asks the view model's pointLogsWatchUseCase to refresh once.
 */
package app.calvodex.viewmodel

class ManagePointRetryCoroutine(
    private val viewModel: ManagePointViewModel
) {

    suspend operator fun invoke() {
        viewModel.pointLogsWatchUseCase.refresh()
    }

}
