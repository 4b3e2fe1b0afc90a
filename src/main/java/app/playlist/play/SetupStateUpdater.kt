/*
 * Writes each received summary into the view model's contentsState value, replacing the previous
 * one.
 */
package app.playlist.play

import app.playlist2.PlaylistSummary

class SetupStateUpdater(private val viewModel: MoviePlaylistPlayViewModel) {
    suspend operator fun invoke(item: PlaylistSummary) {
        viewModel.contentsState.value = item
    }
}
