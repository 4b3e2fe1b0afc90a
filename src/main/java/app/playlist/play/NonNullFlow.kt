/*
 * Turns a flow of Resource<PlaylistContent> into a flow of PlaylistSummary by collecting the
 * upstream through NonNullCollector. Each collect starts a fresh upstream collection, so this flow
 * is as cold as its source.
 */
package app.playlist.play

import app.domain.resource.Resource
import app.playlist2.PlaylistContent
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonNullFlow(
    private val upstream: Flow<Resource<PlaylistContent>>,
) : Flow<PlaylistSummary> {
    override suspend fun collect(collector: FlowCollector<PlaylistSummary>) {
        upstream.collect(NonNullCollector(collector))
    }

    private class NonNullCollector(private val collector: FlowCollector<PlaylistSummary>) : FlowCollector<Resource<PlaylistContent>> {
        override suspend fun emit(item: Resource<PlaylistContent>) {
            // An item is dropped when the resource has no value or the content has no summary.
            // Downstream may therefore see fewer items than upstream, or none at all.
            item.value?.let { item1 ->
                val summary = item1.summary
                summary?.let { item2 ->
                    collector.emit(item2)
                }
            }
        }
    }
}
