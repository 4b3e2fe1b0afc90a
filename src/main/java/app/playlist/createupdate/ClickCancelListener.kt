/*
 * Cancels the owning fragment's view model on any click of the attached view.
 */
package app.playlist.createupdate

import android.view.View

class ClickCancelListener(
    private val owner: PlaylistCreateFragment
) : View.OnClickListener {

    override fun onClick(v: View) {
        owner.viewModel.cancel()
    }
}
