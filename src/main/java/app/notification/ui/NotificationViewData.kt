package app.notification.ui

import app.domain.notification.Notification as Notification2

/**
 * Holds the normal and important notification lists plus a showSeeMore flag.
 */
data class NotificationViewData(
    val normalList: List<Notification2>,
    val importantList: List<Notification2>,
    val showSeeMore: Boolean
)
