/*
 * Shares the loaded playlist as text, with a 500 ms lock against repeated taps.
 */
package app.playlist.detail.ui

import android.view.View
import app.share.kit.ToastUtil
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity

class ShareClickListener(
    private val view: View,
    private val activity: PlaylistDetailActivity
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.isEnabled = false
        view.handler?.postDelayed({ view.isEnabled = true }, 500)

        // Skipped while content is null; the built text is shared.
        activity.viewModel.getContent()?.run {
            // The text is the title on its first line and a playlist address on the next, built
            // from the channel id and the playlist id.
            val shareText = "$title\nhttps://www.streaming.example/playlist/user/${channel.id}/playlist/$id"
            ToastUtil.shareText(shareText)
        }
    }

}
