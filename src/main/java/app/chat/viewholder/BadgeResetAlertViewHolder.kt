/*
 * Holds a chat row inflated from the subscription badge reset alert layout, plus two shared
 * warning alert color presets and the row item that carries a membership.
 */
package app.chat.viewholder

import android.view.ViewGroup
import app.databinding2.AlertContainerBinding
import app.list.rows.RowItem
import app.subscription.Membership
import app.ui.alert.AlertView
import jp.co.bravolix.openrecviewapp.R

class BadgeResetAlertViewHolder(parent: ViewGroup): BaseChatViewHolder<AlertContainerBinding>(parent, R.layout.row_live_chat_subs_badge_reset_alert_message) {

    companion object {
        /**
         * Both presets use the WARNING alert type and differ only in the boolean second argument,
         * false here and true in warningNoticeWithClose.
         */
        val warningNotice = AlertView.AlertColors(AlertView.AlertType.WARNING, false)
        val warningNoticeWithClose = AlertView.AlertColors(AlertView.AlertType.WARNING, true)
    }

    class BadgeResetItem(viewType: Int, var membership: Membership): RowItem(viewType)
}
