/*
 * Holds a playback history of movies and captures in a single state flow, which collectors see as
 * history. bind and track push new entries. Reading secondary or tertiary moves the current index
 * one step back or forward and publishes the new state, so those getters change state. primary
 * only reads the current entry.
 */
package app.history.impl

import app.capture.Capture
import app.chat.model.VideoItem
import app.data.settings.PlayerSource
import app.player.history.PlayerHistory
import app.player.history.PlaylistItem
import app.playlist2.PlaylistSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

internal class ViewHistoryStore : PlayerSource {

    private val _history = MutableStateFlow(PlayerHistory())

    override val history: Flow<PlayerHistory> = _history

    /**
     * Returns null and leaves the index unchanged when there is no earlier entry; otherwise each
     * read lowers the index by one, so index 2 becomes 1, and returns that entry.
     */
    override val secondary: PlaylistItem? get() {
        return if (_history.value.hasPrevious()) {
            val prev = _history.value
            val next = if (prev.hasPrevious()) {
                prev.copy(index = prev.index - 1)
            } else prev
            _history.value = next
            next.current()
        } else null
    }

    /**
     * Mirrors secondary in the other direction: each read raises the index by one when a later
     * entry exists, and returns null otherwise.
     */
    override val tertiary: PlaylistItem? get() {
        return if (_history.value.hasNext()) {
            val prev = _history.value
            val next = if (prev.hasNext()) {
                prev.copy(index = prev.index + 1)
            } else prev
            _history.value = next
            next.current()
        } else null
    }

    override val primary: PlaylistItem? get() {
        return _history.value.current()
    }

    override fun bind(movie: VideoItem, playlist: PlaylistSummary?) {
        _history.value = _history.value.pushItem(PlaylistItem.MovieItem(movie, playlist))
    }

    override fun track(capture: Capture, playlist: PlaylistSummary?) {
        _history.value = _history.value.pushItem(PlaylistItem.CaptureItem2(capture, playlist))
    }
}
