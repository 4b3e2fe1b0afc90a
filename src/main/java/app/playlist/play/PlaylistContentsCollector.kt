/*
 * Forwards each movie-list resource to the wrapped collector as a resource of just its movies.
 */
package app.playlist.play

import app.chat.model.VideoItem
import app.domain.resource.Resource
import app.playlist2.PlaylistContent
import kotlinx.coroutines.flow.FlowCollector

class PlaylistContentsCollector(private val collector: FlowCollector<Resource<List<VideoItem>?>>) : FlowCollector<Resource<PlaylistContent.MovieList?>> {
    override suspend fun emit(value: Resource<PlaylistContent.MovieList?>) {
        // A null list yields a null value; any throw here is carried as the resource's exception
        // instead.
        val videosResource = try {
            Resource(value.value?.movies, value.exception, value.isLoading)
        } catch (x: Throwable) {
            Resource(null, x, value.isLoading)
        }
        collector.emit(videosResource)
    }
}
