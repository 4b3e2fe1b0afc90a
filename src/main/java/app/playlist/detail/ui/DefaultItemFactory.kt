package app.playlist.detail.ui

/**
 * Provider that always returns a new CapturePlaylistFragment.
 */
object DefaultItemFactory : () -> Any {

    override fun invoke() = CapturePlaylistFragment()

}
