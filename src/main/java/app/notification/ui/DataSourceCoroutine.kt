package app.notification.ui

import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationViewModel

/**
 * Thin suspend wrapper around the view model's fetch.
 */
suspend fun NotificationViewModel.fetchNotificationData() {
    fetch()
}
