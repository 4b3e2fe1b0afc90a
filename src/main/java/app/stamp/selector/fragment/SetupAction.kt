/*
 * Reads the shared detail state once, passes its movie channel and cast channels to the
 * repository, then refreshes.
 */
package app.stamp.selector.fragment

import kotlinx.coroutines.flow.first
import movie.watch.shared.viewmodel.SharedViewModel

class SetupAction(
    private val viewModel: StampSelectorViewModel,
    private val sharedViewModel: SharedViewModel
) {
    suspend operator fun invoke() {
        // first() suspends until the shared state emits and takes only that value, so later
        // changes to it are not followed here.
        val detail = sharedViewModel.stateFlowSource.first()
        viewModel.groupWatchUseCase.setItems(detail.movie.channel, detail.castChannels)
        viewModel.groupWatchUseCase.refresh()
    }
}
