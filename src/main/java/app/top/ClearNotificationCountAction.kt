/*
 * Calls a first-page fetch on the top view model's data source; it must run inside a coroutine.
 */
package app.top

import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopViewModel

internal class ClearNotificationCountAction(
    private val viewModel: TopViewModel,
) {
    suspend operator fun invoke() {
        viewModel.dataSource.fetchFirst()
    }
}
