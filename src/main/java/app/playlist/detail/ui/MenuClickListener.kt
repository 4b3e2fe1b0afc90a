/*
 * Opens the playlist menu sheet on click, with PlaylistMenuActions handling the chosen entry.
 */
package app.playlist.detail.ui

import android.view.View
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity

class MenuClickListener(
    private val view: View,
    private val activity: PlaylistDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Disables the tapped view for 500 ms so a quick double tap cannot open two menus; if the
        // view is detached, the handler is null and it stays disabled.
        view.isEnabled = false
        view.handler?.postDelayed({ view.isEnabled = true }, 500)

        PlaylistMenuDialog(activity, PlaylistMenuActions(activity)).show()
    }

}
