package app.notification.ui

import app.base.awaitBoth
import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationViewModel

internal suspend fun NotificationViewModel.refreshNotifications() {
    loadingState.value = true
    // Both refreshes run before loading is cleared, so the spinner stays until the slower one
    // finishes.
    awaitBoth({ normalWatchUseCase.refresh() },
        { importantWatchUseCase.refresh() })
    loadingState.value = false
}
