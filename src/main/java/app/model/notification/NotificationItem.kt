package app.model.notification

/**
 * A notice of the user's notification list, under the name the API mappers use.
 */
typealias NotificationItem = app.domain.notification.Notification
