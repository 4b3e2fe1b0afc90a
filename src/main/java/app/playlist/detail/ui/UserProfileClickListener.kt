/*
 * Opens the playlist owner's channel through sharedService, after locking the view for 500 ms.
 */
package app.playlist.detail.ui

import android.view.View
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity

class UserProfileClickListener(
    private val view: View,
    private val activity: PlaylistDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.isEnabled = false
        view.handler?.postDelayed({ view.isEnabled = true }, 500)

        val channel = activity.viewModel.getContent()?.channel
        // This is skipped when no content is loaded.
        channel?.run { activity.sharedService.openTag(activity, channel.id) }
    }

}
