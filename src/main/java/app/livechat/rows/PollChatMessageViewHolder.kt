/*
 * Holds a poll system message row that is built from the poll layout. It exposes an injected
 * Downloader that the poll click handlers reach through the holder, and it turns animation off.
 */
package app.livechat.rows

import android.view.ViewGroup
import app.share.kit.Downloader
import app.chat.SystemChatItem.SystemPollChat
import app.chat.viewholder.BaseChatViewHolder
import app.databinding2.MovieWatchControlsBinding
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PollChatMessageViewHolder(parent: ViewGroup) :
    BaseChatViewHolder<MovieWatchControlsBinding>(parent, R.layout.row_live_chat_system_message_poll), KoinComponent {
    /**
     * Carries the movie page that the movie click needs. If it is null, that click does nothing.
     */
    class PollMessageItem(viewType: Int, message: SystemPollChat, val moviePlayPage: MoviePlayPage?) : SystemMessageItem(viewType, message)

    interface PollActionListener

    val repository: Downloader by inject()

    override fun canAnimate() = false
}
