/*
 * Two-value enum whose constants are named Favorite and Playlist.
 */
package app.poll.history2

enum class Message2 {
    Favorite,
    Playlist
}
