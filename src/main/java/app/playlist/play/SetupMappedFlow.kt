/*
 * Strips the Resource wrapper from each element of a view-data stream, emitting just its list.
 */
package app.playlist.play

import app.domain.resource.Resource
import app.playlist.ui.item.MoviePlaylistItemViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SetupMappedFlow(private val source: Flow<Resource<List<MoviePlaylistItemViewData>?>?>) :
    Flow<List<MoviePlaylistItemViewData>?> {
    override suspend fun collect(collector: FlowCollector<List<MoviePlaylistItemViewData>?>) {
        // A null element and a null list both arrive downstream as null.
        source.collect(SetupMappedFlowCollector(collector))
    }
}
