/*
 * Models the recommendation entry kinds. Only Playlist reports itself as a header, and EndMarker
 * is a single shared closing entry.
 */
package app.movie.recommend

import app.playlist2.PlaylistSummary

sealed class RecommendItem {
    /**
     * Defaults to false, and only Playlist overrides it.
     */
    open val isPlaylistHeader = false

    data class Playlist(val summary: PlaylistSummary) : RecommendItem() {
        override val isPlaylistHeader = true
    }

    data class Channel(val channel: app.channel.model.Channel) : RecommendItem()
    data class ChannelGame(val channel: app.channel.model.Channel, val game: app.game.model.Game2) : RecommendItem()
    data class Game(val game: app.game.model.Game2) : RecommendItem()
    object EndMarker : RecommendItem()
}
