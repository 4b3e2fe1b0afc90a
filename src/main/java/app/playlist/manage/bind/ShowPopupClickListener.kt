/*
 * Click handler that passes every click, whatever view was tapped, to the listener's
 * onPremiumAppeal and does nothing else itself.
 */
package app.playlist.manage.bind

import android.content.res.Resources
import android.view.View

/**
 * Header of the playlist group in the save sheet (its "open" action): opens the user's playlists,
 * after the listener's confirmation.
 */
internal class ShowPopupClickListener(
    id: String,
    resources: Resources,
    private val listener: PlaylistManageListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onPremiumAppeal()
    }
}
