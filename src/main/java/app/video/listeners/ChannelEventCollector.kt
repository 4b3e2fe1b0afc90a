/*
 * Each Unit event calls refresh with isResetPlayer false, so the current player is kept. Every
 * event triggers its own refresh with no de-duplication.
 */
package app.video.listeners

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel
import kotlin.coroutines.Continuation

/**
 * Reloads the movie page when the viewer's membership of the movie's channel changes, so the new
 * permission applies; the continuation argument of the player's call is not used.
 */
class ChannelEventCollector(
    private val viewModel: VideoPlayerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Unit) -> Unit {
    override suspend fun invoke(event: Unit) {
        viewModel.refresh(VideoPlayerViewModel.RefreshParams(isResetPlayer = false))
    }
}
