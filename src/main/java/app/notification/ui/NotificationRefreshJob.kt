package app.notification.ui

import app.base.awaitBoth
import jp.co.bravolix.openrecviewapp.feature.notification.ui.NotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun NotificationViewModel.refreshNotifications() {
    loadingState.value = true
    // Both refreshes run before loading is cleared, so the spinner stays until the slower one
    // finishes.
    awaitBoth({ normalWatchUseCase.refresh() },
        { importantWatchUseCase.refresh() })
    loadingState.value = false
}

/**
 * The refresh as a coroutine body, for Java callers that launch it in the view model's scope. The
 * constructor's second argument is the unused parent continuation.
 */
class NotificationRefreshJob(
    private val viewModel: NotificationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshNotifications()
    }
}
