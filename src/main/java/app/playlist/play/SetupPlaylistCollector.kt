/*
 * Suspend function that stores each received resource, including null, as the tab view model's
 * current playlist state.
 */
package app.playlist.play

import app.domain.resource.Resource
import app.playlist.ui.item.MoviePlaylistItemViewData

class SetupPlaylistCollector(private val viewModel: MoviePlaylistPlayTabViewModel) : suspend (Resource<List<MoviePlaylistItemViewData>?>?) -> Unit {
    override suspend fun invoke(value: Resource<List<MoviePlaylistItemViewData>?>?) {
        viewModel.playlistState.value = value
    }
}
