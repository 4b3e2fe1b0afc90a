/*
 * Opens the video player for the poll on the binding's mPlayer value and does nothing when that
 * value is null. The listener has to be a ChatBinder, and its fragment's activity starts the
 * player.
 */
package app.livechat.rows

import android.view.View
import app.chat.actions.ChatBinder
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity

class PollVideoPlayClickHandler(
    private val pollHolder: PollChatMessageViewHolder,
    private val listener: PollChatMessageViewHolder.PollActionListener
) : View.OnClickListener {
    override fun onClick(v: View) {
        pollHolder.binding.mPlayer?.let {
            VideoPlayerActivity.startForPoll((listener as ChatBinder).fragment.activity, it.poll)
        }
    }
}
