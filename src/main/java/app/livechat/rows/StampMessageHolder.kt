/*
 * Binds a stamp message row. The stamp image goes to one of two image views depending on
 * smallStamp, and the name and text color come from a single chatNickname result. A tap on the
 * reply area opens the stamp's group in the video player. The menu and restore listeners read the
 * bound row through mViewModel at event time, so bind must set the view model before any gesture
 * arrives.
 */
package app.livechat.rows

import android.view.View
import android.view.ViewGroup
import app.base.loadImage
import app.base.setUserIcon
import app.base.setVisibleGone
import app.base.setVisibleInvisible
import app.chat.actions.ChatMenuPresenter
import app.chat.actions.ChatUserToggle
import app.chat.viewholder.BaseChatViewHolder
import app.databinding2.ChatChannelBinding
import app.legacy.observer.chatNickname
import app.legacy.observer.result
import app.legacy.observer.setOwnerHidden
import app.legacy.observer.setTouchEnabled
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity

class StampMessageHolder(parent: ViewGroup): BaseChatViewHolder<ChatChannelBinding>(parent, R.layout.row_live_chat_message_stamp), ChatMessageViewHolderActions {

    override fun setLongClickListener(listener: ChatUserToggle) {
        binding.setLongClickListener(StampLongClickListener(this, listener))
    }

    override fun setClickListener(listener: ChatMenuPresenter) {
        binding.setClickListener(StampClickListener(this, listener))
    }

    override fun bind(item: ChatMessageRow, isSelf: Boolean) {
        binding.setViewModel(item)
        // This listener is rebuilt on every bind. It reads the stamp at click time and does
        // nothing when the message has no stamp.
        binding.setReplyClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                binding.mViewModel?.message?.stamp?.let {
                    VideoPlayerActivity.openStampGroup(getActivity2(), it.groupId)
                }
            }
        })

        // The icon is shown, and loaded, only when the row's userId equals the message's userId.
        binding.userIcon.setVisibleGone(item.isSentByUser)
        if (item.isSentByUser)
            binding.userIcon.setUserIcon(item.message.userIcon)
        binding.markView.setVisibleInvisible(item.isLowLatencyMarked)
        binding.speakIcon.setVisibleGone(item.isSpeaking)
        binding.touchLayout.setTouchEnabled(!isSelf)
        // The row is hidden only when it is muted and not authored by the logged-in account, so a
        // muted stamp from that account still shows.
        binding.touchLayout.setOwnerHidden(item.isHidden)

        // This is computed once so that the channel name width and the chat text color come from
        // the same result.
        val nickname = item.chatNickname(itemView.context, isSelf, item.highlighted, false)
        binding.channelName.measureWidth(nickname.result)
        binding.chatText.setTextColor(nickname.chatTextColor)
        binding.chatText.setOffOutline(!isSelf)

        // for handling small stamps
        binding.avatar.setVisibleGone(!item.smallStamp)
        // Exactly one of avatar and actionIcon is visible: avatar for normal stamps and actionIcon
        // for small ones.
        binding.actionIcon.setVisibleGone(item.smallStamp)

        // The image goes into whichever view is visible. For example, when smallStamp is true it
        // loads into actionIcon while avatar is gone. A missing stamp passes null to loadImage.
        val stampView = if (item.smallStamp)
            binding.actionIcon
        else binding.avatar
        stampView.loadImage(item.message.stamp?.imageUrl)
}

    override fun canAnimate(): Boolean {
        return false
    }

    /**
     * This adds no members and only makes the abstract row concrete for stamp messages.
     */
    class StampMessageItem(viewType: Int, item: ChatMessageItem): ChatMessageRow(viewType, item)
}
