/*
 * Turns a flow of playlist content resources into a flow of summaries. Each collect subscribes to
 * upstream and wraps the downstream collector in CaptureCollector.
 */
package app.playlist.play

import app.domain.resource.Resource
import app.playlist2.PlaylistContent
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the summary of each capture playlist content, skipping resources without one.
 */
class NonNullCaptureFlow(
    private val upstream: Flow<Resource<PlaylistContent?>>
) : Flow<PlaylistSummary> {

    override suspend fun collect(collector: FlowCollector<PlaylistSummary>) {
        upstream.collect(CaptureCollector(collector))
    }

    private class CaptureCollector(
        private val collector: FlowCollector<PlaylistSummary>
    ) : FlowCollector<Resource<PlaylistContent?>> {

        override suspend fun emit(value: Resource<PlaylistContent?>) {
            // Assumes the content is a CaptureList; a null value or a null summary is dropped
            // without emitting.
            val summary = (value.value as PlaylistContent.CaptureList?)?.summary ?: return

            collector.emit(summary)
        }
    }
}
