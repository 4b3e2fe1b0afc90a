/*
 * Wraps YellListViewModel.retry as a suspend (CoroutineScope) -> Unit, the type a launch block
 * takes.
 */
package app.yell.list

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Reloads the yell products after an error, as a coroutine block that the list's retry button
 * launches in the view model's scope; the continuation argument of that call is not used.
 */
class RetryYellListCoroutine(
    private val viewModel: YellListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not read; retry runs inside the coroutine of whoever invokes this.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.retry()
}
