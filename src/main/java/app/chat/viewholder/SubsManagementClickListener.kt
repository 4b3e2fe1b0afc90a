/*
 * A tap on a subscription management row opens the channel dialog for the item's channel, passing
 * its membership, which may be null.
 */
package app.chat.viewholder

import android.view.View
import app.account.PlayPermissionDialog

class SubsManagementClickListener(private val holder: SubsManagementViewHolder, private val item: SubsManagementViewHolder.SubsManagementItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            PlayPermissionDialog.showChannelDialog(holder.getActivity2(), item.subsChannel, item.membership)
        }
    }
