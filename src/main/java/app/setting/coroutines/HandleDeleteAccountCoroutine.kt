package app.setting.coroutines

import app.feed.result.SessionApi

class HandleDeleteAccountCoroutine(
    private val viewModel: SettingViewModel
) {
    suspend operator fun invoke() {
        // Same mapping as DeleteAccountCoroutine, but it calls fetchState and LoadingState posts
        // finishEvent instead of logoutEvent.
        when (val state = viewModel.deleteAccountUseCase.fetchState()) {
            is SessionApi.SessionState.LoadingState -> viewModel.finishEvent.value = null
            is SessionApi.SessionState.ErrorState -> viewModel.errorEvent.value = state.exception
            is SessionApi.SessionState.IdleState -> viewModel.dialogEvent.value = viewModel.withdrawPremiumDialog
        }
    }
}
