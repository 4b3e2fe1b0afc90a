/*
 * A suspend function object that takes a CoroutineScope. Invoking it calls viewModel.followAll
 * with the channel list given at construction and ignores the scope. Its result and any thrown
 * errors are those of followAll.
 */
package app.movie.castfollow

import app.channel.model.Followee
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Follows every listed channel of the movie's casts, as a coroutine block that the dialog's
 * "follow all" button launches in the view model's scope; the continuation argument of that call
 * is not used.
 */
class FollowAllContinuation(
    private val viewModel: CastFollowViewModel,
    private val channels: List<Followee>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.followAll(channels)
    }
}
