package app.livechat.rows

import android.view.ViewGroup
import app.base.setVisibleGone
import app.chat.actions.ChatMenuPresenter
import app.chat.actions.ChatUserToggle
import app.chat.viewholder.BaseChatViewHolder
import app.databinding2.ChatMessageBinding3 as ChatMessageBinding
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
        binding.clickListener = MelvaRoClickListener(this, listener)
    }

    /**
     * Binds no user icon or low-latency mark, only the speak marker, text and touch state.
     */
    override fun bind(item: ChatMessageRow, isSelf: Boolean) {
        binding.data = item
        binding.isSelf = isSelf

        binding.speak.setVisibleGone(item.isSpeaking)
        // The only row here that passes true as the last bindMessage flag.
        binding.message.bindMessage(item, isSelf, item.highlighted, true)
        binding.touchFrame.setTouchEnabled(!isSelf)
        binding.touchFrame.setOwnerHidden(item.isHidden)
    }

    override fun canAnimate(): Boolean {
        return false
    }

    class MelvaRoMessageItem(viewType: Int, item: ChatMessageItem): ChatMessageRow(viewType, item)
}
