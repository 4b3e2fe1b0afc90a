/*
 * Cold flow that, on each collection, collects the source and reshapes every element through
 * PlaylistContentsCollector into a resource of video items.
 */
package app.playlist.play

import app.chat.model.VideoItem
import app.domain.resource.Resource
import app.playlist2.PlaylistContent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlaylistContentsFlow(private val source: Flow<Resource<PlaylistContent.MovieList?>>,
                           private val viewModel: app.playlist.play.MoviePlaylistPlayViewModel
) :
    Flow<Resource<List<VideoItem>?>> {
    /**
     * Each collector gets its own subscription to the source.
     */
    override suspend fun collect(collector: FlowCollector<Resource<List<VideoItem>?>>) {
        source.collect(PlaylistContentsCollector(collector))
    }
}
