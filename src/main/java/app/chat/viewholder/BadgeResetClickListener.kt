/*
 * A tap on a badge reset row opens the channel dialog from the holder's activity, passing the
 * channel of the item's membership along with the membership itself.
 */
package app.chat.viewholder

import android.view.View
import app.account.PlayPermissionDialog

class BadgeResetClickListener(private val holder: BadgeResetAlertViewHolder, private val item: BadgeResetAlertViewHolder.BadgeResetItem) : View.OnClickListener {
        override fun onClick(v: View?) {
            PlayPermissionDialog.showChannelDialog(holder.getActivity2(), item.membership.subsChannel, item.membership)
        }
}
