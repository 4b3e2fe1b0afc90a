/*
 * Click listener that calls setSelected on the view model and disables the view for 500 ms to
 * block repeated taps.
 */
package app.playlist.manage.bind

import android.view.View
import app.feature.playlist.manage.PlaylistManageViewModel
import app.playlist.ui.setSelected

internal class PlaylistItemClickListener(
    private val view: View,
    private val dialog: PlaylistManageViewModel
) : View.OnClickListener {
    override fun onClick(v: View) {
        view.isEnabled = false
        view.handler?.postDelayed({
            view.isEnabled = true
        }, 500)
        // Selection runs at once; only re-enabling the view is delayed.
        dialog.setSelected()
    }
}
