/*
 * Lets callers start a repository refresh by invoking the action like a function.
 */
package app.stamp.selector.fragment

class RefreshAction(private val viewModel: StampSelectorViewModel) {
    suspend operator fun invoke() = viewModel.groupWatchUseCase.refresh()
}
