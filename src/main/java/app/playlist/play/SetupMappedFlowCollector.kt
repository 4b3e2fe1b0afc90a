/*
 * Receives each nullable resource and passes only its list downstream.
 */
package app.playlist.play

import app.domain.resource.Resource
import app.playlist.ui.item.MoviePlaylistItemViewData
import kotlinx.coroutines.flow.FlowCollector

class SetupMappedFlowCollector(private val collector: FlowCollector<List<MoviePlaylistItemViewData>?>) :
    FlowCollector<Resource<List<MoviePlaylistItemViewData>?>?> {
    override suspend fun emit(value: Resource<List<MoviePlaylistItemViewData>?>?) {
        // Loading state and exception are dropped, so an error resource emits null.
        collector.emit(value?.value)
    }
}
