/*
 * Holds a user's playlists, split into movie and capture lists.
 */
package playlist.list

import app.playlist2.PlaylistSummary

data class UserPlaylistsViewData(
    val moviePlaylists: List<PlaylistSummary>,
    val capturePlaylists: List<PlaylistSummary>
)
