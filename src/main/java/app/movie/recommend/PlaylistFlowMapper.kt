package app.movie.recommend

import app.chat.model.VideoItem
import app.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaylistFlowMapper(
    private val source: Flow<Resource<List<VideoItem>>>,
    private val viewModel: FullScreenRecommendViewModel
) : Flow<Resource<List<VideoItem>>> {
    /**
     * Each item is passed on with the currently selected playlist id removed from its data.
     */
    override suspend fun collect(collector: FlowCollector<Resource<List<VideoItem>>>) {
        source.collect {
            collector.emit(
                try {
                    it.copy(
                        data = it.data?.filter { it.id != viewModel.selectedPlaylistId }
                    )
                } catch (e: Throwable) {
                    // If filtering throws, the item is still emitted, with the error set and no
                    // data, so collection does not stop.
                    it.copy(
                        exception = e,
                        data = null
                    )
                }
            )
        }
    }
}
