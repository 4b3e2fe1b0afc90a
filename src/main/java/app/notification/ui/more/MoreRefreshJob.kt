package app.notification.ui.more

import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationViewModel

internal suspend fun MoreNotificationViewModel.refreshJob() {
    loadingState.value = true
    // The flag is reset only if refresh returns; an exception leaves loading true.
    importantWatchUseCase.refresh()
    loadingState.value = false
}
