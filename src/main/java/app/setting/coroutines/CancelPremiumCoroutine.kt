/*
 * Runs as a suspend block in a coroutine scope. It calls fetchNow on the premium change use case
 * and reports only a failed result.
 */
package app.setting.coroutines

import kotlinx.coroutines.CoroutineScope
import app.domain.resource.Result2 as Result
import app.support.util.Logger2 as Logger

class CancelPremiumCoroutine(
    private val viewModel: SettingViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.premiumChangeUseCase.fetchNow()) {
            is Result.Success -> {
                // no-op
            }
            is Result.Failure -> {
                // The exception is logged first and then set on errorEvent for observers.
                Logger.d(result.exception.toString())
                viewModel.errorEvent.value = result.exception
            }
        }
    }
}
