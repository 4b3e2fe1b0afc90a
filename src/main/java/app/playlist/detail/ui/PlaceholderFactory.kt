/*
 * A no-argument function that returns a new MoviePlaylistFragment on every call.
 */
package app.playlist.detail.ui

object PlaceholderFactory : () -> MoviePlaylistFragment {

    override fun invoke() = MoviePlaylistFragment()

}
