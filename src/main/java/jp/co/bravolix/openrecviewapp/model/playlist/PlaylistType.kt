/*
 * Enums serialize by constant name, so renaming one changes what intents carry.
 */
package jp.co.bravolix.openrecviewapp.model.playlist

/**
 * Kind of a user's playlists: of movies, or of captures. Passed in intents, so Serializable as
 * every enum.
 */
enum class PlaylistType {
    PLAYLIST,
    CAPTURE_PLAYLIST,
}
