/*
 * Binds a chat row to the chat rule layout, using the text message binding under an alias. Taps
 * open the chat menu and long presses toggle restore, both on the view model bound when the event
 * fires. bind shows only the speaking badge, the message body and the touch state, with no user
 * icon or low-latency mark.
 */
package app.livechat.rows

import android.view.ViewGroup
import app.base.setVisibleGone
import app.chat.actions.ChatMenuPresenter
import app.chat.actions.ChatUserToggle
import app.chat.viewholder.BaseChatViewHolder
import app.databinding2.ChatMessageBinding2 as ChatMessageBinding
import app.legacy.observer.bindMessage
import app.legacy.observer.setOwnerHidden
import app.legacy.observer.setTouchEnabled
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem

class MelvaRoMessageHolder(parent: ViewGroup): BaseChatViewHolder<ChatMessageBinding>(parent, R.layout.row_live_chat_message_chat_rule), ChatMessageViewHolderActions {

    override fun setLongClickListener(listener: ChatUserToggle) {
        binding.setLongClickListener(MelvaRoLongClickListener(this, listener))
    }

    override fun setClickListener(listener: ChatMenuPresenter) {
        binding.setClickListener(MelvaRoClickListener(this, listener))
    }

    override fun bind(item: ChatMessageRow, isSelf: Boolean) {
        // This is set first so the click listeners find the row through mViewModel.
        binding.setViewModel(item)

        binding.speakIcon.setVisibleGone(item.isSpeaking)
        // The last argument is true here, while the text and capture holders pass false.
        binding.chatMessage.bindMessage(item, isSelf, item.highlighted, true)
        binding.touchLayout.setTouchEnabled(!isSelf)
        // The row is hidden only when it is muted and not authored by the logged-in account.
        binding.touchLayout.setOwnerHidden(item.isHidden)
    }

    override fun canAnimate(): Boolean {
        return false
    }

    /**
     * This adds no members and only makes the abstract row concrete for chat rule messages.
     */
    class MelvaRoMessageItem(viewType: Int, item: ChatMessageItem): ChatMessageRow(viewType, item)
}
