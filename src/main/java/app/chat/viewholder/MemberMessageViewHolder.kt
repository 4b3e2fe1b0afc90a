/*
 * Fills a member appeal banner row from one of three sources, in priority order: the event of a
 * movie pay-per-view event, a plain pay-per-view event, or a subscription channel. bind sets the
 * body, header, image or fallback introduction text, the theme and the close icon visibility, then
 * attaches a click listener that opens the matching permission dialog from the holder's activity.
 */
package app.chat.viewholder

import android.view.View
import android.view.ViewGroup
import app.account.PlayPermissionDialog
import app.base.setVisibleGone
import app.databinding2.AbstractBannerBinding
import app.list.rows.RowItem
import app.ppv.MoviePpvEvent
import app.ppv.PpvEvent
import app.subscription.SubsChannel
import jp.co.bravolix.openrecviewapp.R

class MemberMessageViewHolder (parent: ViewGroup): BaseChatViewHolder<AbstractBannerBinding>(parent, R.layout.row_live_chat_apeal_member_message) {

    fun bind(item: MemberMessageItem, lightTheme: Boolean) {
        // Returns without binding anything if the view has no context.
        val context = itemView.context ?: return

        if (item.chatMessage != null || item.memberMessage != null) {
            // chatMessage wins over memberMessage; the !! throws if chatMessage is set but its
            // event is null and memberMessage is null.
            val ev = item.chatMessage?.event ?: item.memberMessage!!
            val image = ev.contentImages.firstOrNull()
            val imageUrl = image?.largeImageUrl

            binding.setBodyText(ev.title)
            binding.setHeaderText(ev.description)
            // The image URL goes into the title slot; if there is no image or the URL is empty,
            // the owner's introduction goes into the subtitle slot instead.
            if (!imageUrl.isNullOrEmpty()) {
                binding.setTitleText(imageUrl)
            } else {
                binding.setSubtitleText(ev.owner.introduction)
            }
        } else {
            // With no event source and no channel, no text is set, and any text from an earlier
            // bind is left in place.
            item.subsChannel?.let {
                binding.setBodyText(context.getString(R.string.become_subscribe_member, it.owner.nickname))
                binding.setHeaderText(it.description)
                val bannerImageUrl = it.bannerImageUrl
                if (!bannerImageUrl.isNullOrEmpty()) {
                    binding.setTitleText(it.bannerImageUrl)
                } else {
                    binding.setSubtitleText(it.owner.introduction)
                }
            }
        }

        binding.setLightTheme(lightTheme)

        val closeImage = binding.closeImage
        // The close icon shows only when the item is closable and lightTheme is false.
        closeImage.setVisibleGone(item.closable && ! lightTheme)

        binding.setClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Same priority as the text: a movie event opens its dialog first, then a
                // pay-per-view event, then the channel dialog with no membership; if none is set,
                // a tap does nothing.
                if (item.chatMessage != null) {
                    PlayPermissionDialog.showDialog(getActivity2(), item.chatMessage)
                } else {
                    if (item.memberMessage != null) {
                        val ev = item.memberMessage;
                        PlayPermissionDialog.showDialog(getActivity2(), ev)
                    } else if (item.subsChannel != null) {
                        PlayPermissionDialog.showChannelDialog(getActivity2(), item.subsChannel, null)
                    }
                }
            }
        })
    }

    class MemberMessageItem
        (
            viewType: Int,
            val chatMessage: MoviePpvEvent?,
            val memberMessage: PpvEvent?,
            val subsChannel: SubsChannel?,
            val closable: Boolean
        )

        : RowItem(viewType)

}
