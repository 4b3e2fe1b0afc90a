package app.notification.ui.more

import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal suspend fun MoreNotificationViewModel.refreshJob() {
    loadingState.value = true
    // The flag is reset only if refresh returns; an exception leaves loading true.
    importantWatchUseCase.refresh()
    loadingState.value = false
}

/**
 * The refresh as a coroutine body, for Java callers that launch it in the view model's scope. The
 * constructor's second argument is the unused parent continuation.
 */
class MoreRefreshJob(
    private val viewModel: MoreNotificationViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshJob()
    }
}
