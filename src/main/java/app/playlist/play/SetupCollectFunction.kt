package app.playlist.play

import app.playlist2.PlaylistSummary
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the given summary to the collector.
 */
class SetupCollectFunction(
    private val item: PlaylistSummary
) {

    /**
     * Emits the same stored item on every call, once per call.
     */
    suspend operator fun invoke(collector: FlowCollector<PlaylistSummary>) {
        collector.emit(item)
    }
}
