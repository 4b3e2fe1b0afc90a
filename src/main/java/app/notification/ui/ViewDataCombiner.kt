/*
 * Combines the normal and important lists into NotificationViewData. It keeps every normal item
 * but at most two important ones, and flags when important items were dropped.
 */
package app.notification.ui

import app.domain.notification.Notification as Notification2
import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationViewModel.CombinedWatchObserver

class ViewDataCombiner(private val callbacks: CombinedWatchObserver) : (List<Notification2>, List<Notification2>) -> NotificationViewData {
    override fun invoke(normalList: List<Notification2>, importantList: List<Notification2>): NotificationViewData {
        // For example, five important items give a two-item preview and showSeeMore true. Two or
        // fewer give false.
        val importantPreview = importantList.take(2)
        return NotificationViewData(
            normalList,
            importantPreview,
            importantList.size > importantPreview.size
        )
    }
}
