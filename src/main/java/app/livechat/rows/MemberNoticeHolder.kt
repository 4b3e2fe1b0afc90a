/*
 * A holder and row item for membership notices. The holder adds nothing to the base, and the item
 * pairs the notice text with the kind of membership it concerns.
 */
package app.livechat.rows

import android.view.ViewGroup
import app.chat.viewholder.BaseChatViewHolder
import app.databinding2.ChatButtonBindingBase
import app.list.rows.RowItem
import app.ppv.MoviePpvEvent
import app.subscription.Membership
import app.subscription.SubsChannel
import jp.co.bravolix.openrecviewapp.R

class MemberNoticeHolder(parent: ViewGroup): BaseChatViewHolder<ChatButtonBindingBase>(parent, R.layout.row_live_chat_member_notice_message) {

    class MemberNoticeItem(viewType: Int,
                           val message: String,
                           val member: MemberType
    ): RowItem(viewType) {

        /**
         * Because the class is sealed, a when over MemberType covers exactly Ppv and Subs. Every
         * field of both is nullable, so users must handle missing data.
         */
        sealed class MemberType {
            data class Ppv(val moviePpvEvent: MoviePpvEvent?): MemberType()
            data class Subs(
                    val subsChannel: SubsChannel?,
                    val membership: Membership?
            ): MemberType()
        }
    }
}
