/*
 * Click listener that cancels the playlist manage view model on each click, whatever view was
 * clicked.
 */
package app.playlist.manage.bind

import android.view.View
import app.feature.playlist.manage.PlaylistManageViewModel

internal class DialogCancelClickListener(private val dialog: PlaylistManageViewModel): View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.cancel()
    }
}
