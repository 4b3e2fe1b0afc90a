/*
 * Emits the single stored PlaylistSummary into whatever collector it is given, once per call.
 */
package app.playlist.play

import app.playlist2.PlaylistSummary
import kotlinx.coroutines.flow.FlowCollector

class SetupCollectAction(private val playlist: PlaylistSummary) {
    suspend operator fun invoke(item: FlowCollector<PlaylistSummary>) {
        item.emit(playlist)
    }
}
