package app.playlist.detail.ui

/**
 * Provider that always returns a new MoviePlaylistFragment.
 */
object PlaceholderFactory : () -> Any {

    override fun invoke() = MoviePlaylistFragment()

}
