/*
 * Refreshes the view model's search source; it is launched once from initialize in viewModelScope.
 */
package app.capture.channeltab

internal suspend fun runSetup(viewModel: ChannelSyleVioSortViewModel) {
    viewModel.conditionWatchUseCase.refresh()
}
