/*
 * Retries by refreshing importantWatchUseCase, without toggling loadingState as refreshJob does.
 */
package app.notification.ui.more

import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationViewModel

internal suspend fun MoreNotificationViewModel.retryJob() {
    importantWatchUseCase.refresh()
}
