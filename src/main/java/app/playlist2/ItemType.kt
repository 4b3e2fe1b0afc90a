/*
 * Names the two content kinds, Movie and Capture, used by PlaylistSummary.type.
 */
package app.playlist2

enum class ItemType {
    Movie, Capture
}
