/*
 * Runs as a suspend block that calls fetchState rather than refreshState on the delete-account use
 * case and maps the resulting state onto a view model event.
 */
package app.setting.coroutines

import kotlinx.coroutines.CoroutineScope
import app.feed.result.SessionApi

class HandleDeleteAccountCoroutine(
    private val viewModel: SettingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // LoadingState writes null to finishEvent, ErrorState forwards its exception to
        // errorEvent, and IdleState sets dialogEvent to withdrawPremiumDialog.
        when (val state = viewModel.deleteAccountUseCase.fetchState()) {
            is SessionApi.SessionState.LoadingState -> viewModel.finishEvent.value = null
            is SessionApi.SessionState.ErrorState -> viewModel.errorEvent.value = state.exception
            is SessionApi.SessionState.IdleState -> viewModel.dialogEvent.value = viewModel.withdrawPremiumDialog
        }
    }
}
