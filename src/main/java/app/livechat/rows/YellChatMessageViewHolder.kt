/*
 * Shows a yell chat message row. Both listener setters wrap the given listener in a handler that
 * is stored on the binding, and those handlers later read the row that bind placed in the
 * binding's view model. bind sets the marks, icons and touch state. It shows the target user block
 * only for pinned rows that have a toUser.
 */
package app.livechat.rows

import android.view.ViewGroup
import app.base.setUserIcon
import app.base.setVisibleGone
import app.base.setVisibleInvisible
import app.chat.actions.ChatMenuPresenter
import app.chat.actions.ChatUserToggle
import app.chat.viewholder.BaseChatViewHolder
import app.databinding2.ChatMessageBinding3
import app.legacy.observer.CoroutineUtils
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem

class YellChatMessageViewHolder(parent: ViewGroup) :
    BaseChatViewHolder<ChatMessageBinding3>(parent, R.layout.row_live_chat_message_yell), ChatMessageViewHolderActions {

    class YellMessageItem(viewType: Int, message: ChatMessageItem) : ChatMessageRow(viewType, message)

    override fun setLongClickListener(clickListener: ChatUserToggle) {
        binding.setOnMessageLongClick(YellLongClickHandler(this, clickListener))
    }

    override fun setClickListener(clickListener: ChatMenuPresenter) {
        binding.setOnMessageClick(YellClickHandler(this, clickListener))
    }

    override fun bind(item: ChatMessageRow, isNewItem: Boolean) {
        // An unpinned row that has a target user still gets no target block, because toUser stays
        // null.
        val toUser = item.message.toUser?.takeIf { item.pinned }
        val isHighlighted = isNewItem

        binding.setViewModel(item)
        binding.setHighlighted(isHighlighted)

        binding.ullMark.setVisibleInvisible(item.isLowLatencyMarked)
        binding.startIcon.setVisibleGone(item.isSpeaking)

        // The message view is bound with the new-item flag and the row's own highlight, so the two
        // can differ.
        CoroutineUtils.bindChatMessage(binding.messageView, item, isNewItem, item.highlighted, false)
        // New rows have the touch owner disabled. Rows that were already shown have it enabled.
        CoroutineUtils.setTouchOwnerEnabled(binding.touchFrame, !isNewItem)
        CoroutineUtils.setHidden(binding.touchFrame, item.isHidden)

        binding.endIcon.setVisibleGone(toUser != null)
        binding.toUserLayout.setVisibleGone(toUser != null)

        if (toUser != null) {
            // Outlines are switched off for rows that are not new, so only newly arrived rows keep
            // them.
            binding.weekText.setOffOutline(!isHighlighted)
            binding.strongText.setOffOutline(!isHighlighted)

            binding.endIcon.setUserIcon(toUser.iconImageUrl)
            binding.strongText.text = toUser.nickname
        }
    }

    override fun canAnimate() = false
}
