/*
 * Syncs the balance and then runs the bridge step, writing the outcomes into the view model's
 * error fields. A sync failure sets errorMessage and skips the bridge entirely, while a sync
 * success clears errorMessage before the bridge runs.
 */
package app.yell.list

import app.error.AppError
import app.domain.resource.Result2

internal class ListReceiptsCoroutine(
    private val viewModel: YellListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (val result = viewModel.balanceWatchUseCase.sync()) {
            is Result2.Failure -> {
                viewModel.errorMessage.value = AppError.fromThrowable(result.exception)
            }
            is Result2.Success -> run {
                viewModel.errorMessage.value = null
                // Only a bridge failure is recorded, and a bridge success leaves syncError
                // unchanged, so an earlier error value stays set.
                when (val result2 = viewModel.bridge.run()) {
                    is Result2.Failure -> {
                        viewModel.syncError.value = result2.exception
                    }
                    is Result2.Success -> Unit
                }.run {}
            }
        }.run {}
    }

}
