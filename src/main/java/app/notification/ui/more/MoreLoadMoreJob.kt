/*
 * Runs the retry of importantWatchUseCase as the view model's load-more step.
 */
package app.notification.ui.more

import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationViewModel

internal suspend fun MoreNotificationViewModel.loadMoreJob() {
    importantWatchUseCase.retry()
}
