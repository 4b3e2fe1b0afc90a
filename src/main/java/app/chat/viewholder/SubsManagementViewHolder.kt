package app.chat.viewholder

import android.view.ViewGroup
import app.databinding2.OverlayBinding
import app.list.rows.RowItem
import app.subscription.Membership
import app.subscription.SubsChannel
import jp.co.bravolix.openrecviewapp.R

class SubsManagementViewHolder(parent: ViewGroup): BaseChatViewHolder<OverlayBinding>(parent, R.layout.row_live_chat_subs_management_message) {
    /**
     * membership is nullable for channels the user has no membership in.
     */
    class SubsManagementItem (viewType: Int, val subsChannel: SubsChannel, val membership: Membership?): RowItem(viewType)

    /**
     * Shows the item's subscription channel; a tap opens the channel's subscription dialog with the
     * viewer's membership.
     */
    fun setSubsChannelAndMembership(item: SubsManagementItem) {
        binding.setItem(item.subsChannel)
        binding.setClickListener(SubsManagementClickListener(this, item))
        binding.executePendingBindings()
    }
}
