/*
 * The three display states a playlist row can be in: default, sorting or playing.
 */
package app.playlist.ui.item

enum class PlaylistItemStatus {
    Default,
    Sorting,
    Playing
}
