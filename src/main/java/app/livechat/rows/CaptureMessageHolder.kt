/*
 * Binds a chat row that carries a capture to the capture layout and wires three gestures. A tap on
 * the user area opens the chat menu, a long press toggles restore, and a tap on the row opens the
 * capture in the video player. Each gesture reads the item that is bound when it fires. All icons,
 * marks and touch state come from ChatMessageRow's derived flags, read once per bind, so later
 * changes to the row show only after it is bound again.
 */
package app.livechat.rows

import android.view.View
import android.view.ViewGroup
import app.base.setUserIcon
import app.base.setVisibleGone
import app.base.setVisibleInvisible
import app.chat.actions.ChatMenuPresenter
import app.chat.actions.ChatUserToggle
import app.chat.viewholder.BaseChatViewHolder
import app.databinding2.ChatMessageBindingBase
import app.legacy.observer.bindMessage
import app.legacy.observer.setOwnerHidden
import app.legacy.observer.setTouchEnabled
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity

class CaptureMessageHolder(parent: ViewGroup): BaseChatViewHolder<ChatMessageBindingBase>(parent, R.layout.row_live_chat_message_capture), ChatMessageViewHolderActions {

    override fun setLongClickListener(listener: ChatUserToggle) {
        binding.setLongClickListener(CaptureLongClickListener(this, listener))
    }

    override fun setClickListener(listener: ChatMenuPresenter) {
        // The menu goes in the user-click slot because bind fills the general click slot with the
        // capture opener.
        binding.setUserClickListener(CaptureClickListener(this, listener))
    }

    override fun bind(item: ChatMessageRow, isSelf: Boolean) {
        binding.setMessageItem(item)
        binding.setHighlighted(isSelf)
        // This listener is rebuilt on every bind. It reads binding.messageItem at click time and
        // does nothing when the message has no capture.
        binding.setClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                binding.messageItem?.message?.capture?.capture?.let {
                    VideoPlayerActivity.CaptureOpener(it.id).open(getActivity2())
                }
            }
        })
        // The icon is shown, and loaded, only when the row's userId equals the message's userId.
        binding.iconView.setVisibleGone(item.isSentByUser)
        if (item.isSentByUser)
            binding.iconView.setUserIcon(item.message.userIcon)

        // The divider is shown only when the message is low latency and the row's lowLatency flag
        // is set.
        binding.divider.setVisibleInvisible(item.isLowLatencyMarked)
        binding.badgeView.setVisibleGone(item.isSpeaking)
        // The last argument is false here, while the chat rule holder passes true. Its effect is
        // decided inside bindMessage.
        binding.messageView.bindMessage(item, isSelf, item.highlighted, false)
        binding.touchFrame.setTouchEnabled(!isSelf)
        binding.touchFrame.setOwnerHidden(item.isHidden)
    }

    override fun canAnimate(): Boolean {
        return false
    }

    /**
     * This adds no members and only makes the abstract row concrete for capture messages.
     */
    class CaptureMessageItem(viewType: Int, item: ChatMessageItem): ChatMessageRow(viewType, item)
}
