/*
 * Click handler that passes every click, whatever view was tapped, to the listener's onDismiss and
 * does nothing else itself.
 */
package app.playlist.manage.bind

import android.view.View

/**
 * Empty row of the playlist group (the user has no playlist yet): starts making a new playlist,
 * which the listener leads through the premium and unsaved-change checks.
 */
internal class ClearClickListener(
    id: String,
    private val listener: PlaylistManageListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onDismiss()
    }
}
