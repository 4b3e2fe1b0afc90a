/*
 * Two priority levels a Notification carries in its notificationType field.
 */
package app.domain.notification

enum class NotificationType {
    IMPORTANT,
    NORMAL
}
