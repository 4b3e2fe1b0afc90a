package app.data.usecase.notification

import app.domain.notification.Notification2

/**
 * Marks a notification as read.
 */
interface NotificationReadUseCase {
    suspend fun read(notification: Notification2)
}
