/*
 * Tracks player history, where bind takes a VideoItem and track takes a Capture, each with an
 * optional playlist summary.
 */
package app.data.settings

import app.capture.Capture
import app.chat.model.VideoItem
import app.player.history.PlayerHistory
import app.player.history.PlaylistItem
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.flow.Flow

interface PlayerSource {
    fun bind(item: VideoItem, playlist: PlaylistSummary?)
    fun track(item: Capture, playlist: PlaylistSummary?)

    /**
     * Three nullable playlist items are read synchronously, next to the history flow.
     */
    val primary: PlaylistItem?
    val secondary: PlaylistItem?
    val tertiary: PlaylistItem?
    val history: Flow<PlayerHistory>
}
