/*
 * Runs the spotlight view model's suspending fetch when invoked, so callers need a coroutine.
 */
package app.discover.spotlight

import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.SpotlightViewModel

internal class HandleRefreshAction(
    private val viewModel: SpotlightViewModel,
) {
    suspend operator fun invoke() {
        viewModel.fetch()
    }
}
