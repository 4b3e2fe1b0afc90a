/*
 * Pairs a movie entry with its list status; the option flag defaults to false, and isPlaying
 * mirrors Playing.
 */
package app.playlist.ui.item

import app.playlist2.ContentEntry

data class MoviePlaylistItemViewData(
    val item: ContentEntry.MovieEntry,
    val status: PlaylistItemStatus,
    val isVisibleOption: Boolean = false
) {
    val isPlaying: Boolean get() = status == PlaylistItemStatus.Playing
}
