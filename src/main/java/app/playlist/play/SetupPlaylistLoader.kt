/*
 * Waits for the first non-null playlist list, then requests a scroll to the playing item.
 */
package app.playlist.play

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first

class SetupPlaylistLoader(private val viewModel: MoviePlaylistPlayTabViewModel) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        SetupMappedFlow(viewModel.playlistState)
            .filterNotNull()
            .first() // 한번만 등록된다. 더 등록되는 이벤트는 없다.

        // With no playing item this is -1, which is still sent to scrollTo.
        val indexToScroll = viewModel.indexOfPlayingItem()

        viewModel.scrollTo(indexToScroll)
    }
}
