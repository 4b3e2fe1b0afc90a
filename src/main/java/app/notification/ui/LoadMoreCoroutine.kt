/*
 * Suspend extension that only calls retry on the view model's normalWatchUseCase.
 */
package app.notification.ui

import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationViewModel

suspend fun NotificationViewModel.loadMoreNotifications() {
    normalWatchUseCase.retry()
}
