/*
 * Declares one suspend operation for marking a notification read.
 */
package app.data.usecase.notification

import app.domain.notification.Notification

/**
 * Marks a notification as read.
 */
interface NotificationReadUseCase {
    suspend fun read(notification: Notification)
}
