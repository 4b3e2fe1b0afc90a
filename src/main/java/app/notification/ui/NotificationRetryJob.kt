/*
 * Retries notification loading by running the view model's fetch again.
 */
package app.notification.ui

import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationViewModel

internal suspend fun NotificationViewModel.retryNotifications() {
    fetch()
}
