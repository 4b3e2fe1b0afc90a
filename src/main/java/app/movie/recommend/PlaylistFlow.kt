/*
 * Adapts a flow of plain resources into a flow of paging resources by wrapping the downstream
 * collector.
 */
package app.movie.recommend

import app.chat.model.VideoItem
import app.domain.resource.PagingResource
import app.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaylistFlow(private val upstream: Flow<Resource<List<VideoItem>>>) :
        Flow<PagingResource<List<VideoItem>>> {
    /**
     * Each collect call starts its own upstream collection with a new wrapper.
     */
    override suspend fun collect(collector: FlowCollector<PagingResource<List<VideoItem>>>) {
        upstream.collect(PlaylistCollector(collector))
    }

    private class PlaylistCollector(private val collector: FlowCollector<PagingResource<List<VideoItem>>>) : FlowCollector<Resource<List<VideoItem>>> {
        override suspend fun emit(value: Resource<List<VideoItem>>) {
            // Copies the value, exception and loading state unchanged, and always passes false as
            // the fourth argument.
            collector.emit(PagingResource(value.value, value.exception, value.isLoading, false))
        }
    }
}
