/*
 * Pairs the movie's favorite flag with its list of PlaylistWithSpecified entries.
 */
package app.feature.playlist.manage

import app.playlist2.PlaylistWithSpecified

data class MoviePlaylistManageViewData(
        val isFavorite: Boolean,
        val playlists: List<PlaylistWithSpecified>
)
