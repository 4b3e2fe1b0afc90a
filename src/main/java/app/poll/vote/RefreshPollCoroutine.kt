/*
 * Adapts the poll view model's refresh into a suspend function of CoroutineScope, so it can be
 * launched as a block; invoke ignores the scope and just awaits refresh.
 */
package app.poll.vote

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Fetches the live poll again, as a coroutine block that the player launches in the poll view
 * model's scope; the continuation argument of that call is not used.
 */
class RefreshPollCoroutine(
    private val viewModel: PollVoteViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh()
}
