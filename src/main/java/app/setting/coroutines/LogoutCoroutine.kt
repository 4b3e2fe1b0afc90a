/*
 * Runs as a suspend block that calls fetchItems on the logout use case and reports the outcome
 * through the view model's events.
 */
package app.setting.coroutines

import kotlinx.coroutines.CoroutineScope
import app.domain.resource.Result2 as Result
import app.support.util.Logger2 as Logger

class LogoutCoroutine(
    private val viewModel: SettingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.logoutUseCase.fetchItems()) {
            is Result.Success -> {
                // Success writes null to logoutEvent, so this event carries no payload.
                viewModel.logoutEvent.value = null
            }
            is Result.Failure -> {
                // On failure the exception is logged, then posted to errorEvent.
                Logger.d(result.exception.toString())
                viewModel.errorEvent.value = result.exception
            }
        }
    }
}
