/*
 * Acts as a no-argument function that builds a new CapturePlaylistFragment on every call.
 */
package app.playlist.detail.ui

object DefaultItemFactory : () -> CapturePlaylistFragment {

    override fun invoke() = CapturePlaylistFragment()

}
