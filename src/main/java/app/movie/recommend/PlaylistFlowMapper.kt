/*
 * Re-emits each video-list resource without the item whose id matches the view model's
 * selectedPlaylistId, keeping its exception and loading flag unchanged.
 */
package app.movie.recommend

import app.chat.model.VideoItem
import app.domain.resource.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaylistFlowMapper(
    private val source: Flow<Resource<List<VideoItem>?>>,
    private val viewModel: FullScreenRecommendViewModel
) : Flow<Resource<List<VideoItem>>> {
    override suspend fun collect(collector: FlowCollector<Resource<List<VideoItem>>>) {
        // The id is read again on every emission, so a change applies from the next value onward.
        source.collect {
            collector.emit(
                try {
                    Resource(
                        it.value?.filter { it.id != viewModel.selectedPlaylistId }, it.exception, it.isLoading
                    )
                } catch (e: Throwable) {
                    // If building the filtered resource throws, the error is emitted with no value
                    // instead of ending the stream.
                    Resource(
                        exception = e,
                        value = null,
                        isLoading = it.isLoading
                    )
                }
            )
        }
    }
}
