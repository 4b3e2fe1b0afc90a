/*
 * Each Unit event calls refresh with isResetPlayer true, so the player restarts. The continuation
 * parameter comes first here, the reverse of the channel collector's order.
 */
package app.video.listeners

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel
import kotlin.coroutines.Continuation

/**
 * Reloads the movie page and restarts the player once a ticket for the movie's PPV event has been
 * bought; the continuation argument of the player's call is not used.
 */
class PpvEventCollector(
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val viewModel: VideoPlayerViewModel,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        viewModel.refresh(VideoPlayerViewModel.RefreshParams(isResetPlayer = true))
    }
}
