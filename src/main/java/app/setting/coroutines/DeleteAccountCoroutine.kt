/*
 * Runs as a suspend block that refreshes the delete-account session state and turns each state
 * into one view model event.
 */
package app.setting.coroutines

import kotlinx.coroutines.CoroutineScope
import app.feed.result.SessionApi

class DeleteAccountCoroutine(
    private val viewModel: SettingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // LoadingState writes null to logoutEvent, ErrorState puts its exception on errorEvent,
        // and IdleState sets dialogEvent to withdrawPremiumDialog.
        when (val state = viewModel.deleteAccountUseCase.refreshState()) {
            is SessionApi.SessionState.LoadingState -> viewModel.logoutEvent.value = null
            is SessionApi.SessionState.ErrorState -> viewModel.errorEvent.value = state.exception
            is SessionApi.SessionState.IdleState -> viewModel.dialogEvent.value = viewModel.withdrawPremiumDialog
        }
    }
}
