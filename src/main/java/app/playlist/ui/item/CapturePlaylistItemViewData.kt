/*
 * Pairs a capture entry with its list status and an option flag; isPlaying is true only for status
 * Playing.
 */
package app.playlist.ui.item

import app.playlist2.ContentEntry

data class CapturePlaylistItemViewData(
    val item: ContentEntry.CaptureEntry,
    val status: PlaylistItemStatus,
    val isVisibleOption: Boolean = false
) {
    val isPlaying: Boolean get() = status == PlaylistItemStatus.Playing
}
