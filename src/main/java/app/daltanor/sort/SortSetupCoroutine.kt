/*
 * Suspends while the view model's condition use case refreshes.
 */
package app.daltanor.sort

class SortSetupCoroutine(private val viewModel: SortConditionViewModel) {

    suspend operator fun invoke() {
        viewModel.conditionWatchUseCase.refresh()
    }

}
