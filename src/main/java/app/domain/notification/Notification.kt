/*
 * Immutable value holding one notification's text, links, icon, read flag, type and creation time.
 */
package app.domain.notification

import java.util.Date

data class Notification(
    val id: Long,
    val title: String,
    val body: String,
    val linkPath: String,
    val linkUrl: String,
    val iconImageUrl: String,
    val isRead: Boolean,
    val notificationType: NotificationType,
    val createdAt: Date
)
