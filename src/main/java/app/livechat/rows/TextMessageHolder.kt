/*
 * Binds a plain text chat row: user icon, low-latency mark, speaking badge, message body and touch
 * state, all read from ChatMessageRow's derived flags at bind time. Taps open the chat menu, and
 * long presses toggle restore on whatever view model is bound when the event fires. The listeners
 * are set separately from bind and read the row through mViewModel, so they follow each rebind
 * without being recreated.
 */
package app.livechat.rows

import android.view.ViewGroup
import app.base.setUserIcon
import app.base.setVisibleGone
import app.base.setVisibleInvisible
import app.chat.actions.ChatMenuPresenter
import app.chat.actions.ChatUserToggle
import app.chat.viewholder.BaseChatViewHolder
import app.databinding2.ChatMessageBinding2
import app.legacy.observer.bindMessage
import app.legacy.observer.setOwnerHidden
import app.legacy.observer.setTouchEnabled
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem

class TextMessageHolder(parent: ViewGroup): BaseChatViewHolder<ChatMessageBinding2>(parent, R.layout.row_live_chat_message_text), ChatMessageViewHolderActions {

    override fun setLongClickListener(listener: ChatUserToggle) {
        binding.setLongClickListener(TextLongClickListener(this, listener))
    }

    override fun setClickListener(listener: ChatMenuPresenter) {
        binding.setClickListener(TextClickListener(this, listener))
    }

    override fun bind(item: ChatMessageRow, isSelf: Boolean) {
        // This is set first so the click listeners can reach this row through mViewModel.
        binding.setViewModel(item)
        // The icon is shown and loaded only when the row's userId equals the message's userId.
        // Otherwise it is gone and no image is set.
        binding.userIcon.setVisibleGone(item.isSentByUser)
        if (item.isSentByUser)
            binding.userIcon.setUserIcon(item.message.userIcon)
        binding.markView.setVisibleInvisible(item.isLowLatencyMarked)
        binding.speakIcon.setVisibleGone(item.isSpeaking)
        binding.chatMessage.bindMessage(item, isSelf, item.highlighted, false)
        binding.touchLayout.setTouchEnabled(!isSelf)
        // isHidden requires the row to be muted. A muted row from the logged-in account, or a
        // restored one, is not hidden.
        binding.touchLayout.setOwnerHidden(item.isHidden)
    }

    override fun canAnimate(): Boolean {
        return false
    }

    /**
     * This adds no members and only makes the abstract row concrete for text messages.
     */
    class TextMessageItem(viewType: Int, item: ChatMessageItem): ChatMessageRow(viewType, item)
}
