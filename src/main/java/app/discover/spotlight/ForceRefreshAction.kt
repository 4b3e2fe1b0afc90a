/*
 * Wraps the spotlight view model's suspending fetch as a callable action.
 */
package app.discover.spotlight

import jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight.SpotlightViewModel

internal class ForceRefreshAction(
    private val viewModel: SpotlightViewModel,
) {
    suspend operator fun invoke() {
        viewModel.fetch()
    }
}
