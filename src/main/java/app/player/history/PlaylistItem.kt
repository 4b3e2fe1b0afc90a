/*
 * Sealed type for history entries: a capture or a video, each with an optional playlist summary.
 * toString prints the shorter labels Capture and Movie instead of class names.
 */
package app.player.history

import app.capture.Capture
import app.chat.model.VideoItem
import app.playlist2.PlaylistSummary

sealed class PlaylistItem {
    data class CaptureItem2(
        val capture: Capture,
        val playlistSummary: PlaylistSummary?
    ) : PlaylistItem() {
        override fun toString(): String = "Capture(capture=$capture, playlistSummary=$playlistSummary)"
    }

    data class MovieItem(
        val movie: VideoItem,
        val playlistSummary: PlaylistSummary?
    ) : PlaylistItem() {
        override fun toString(): String = "Movie(movie=$movie, playlistSummary=$playlistSummary)"
    }
}
